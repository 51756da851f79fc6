/*
 * Stand-in for the IDE's logger: the IDE is not part of this project. A logger here only names
 * its category; logger<T>() takes the category from the class T.
 */
package com.intellij.openapi.diagnostic

class Logger(val category: String)

inline fun <reified T : Any> logger(): Logger = Logger(T::class.java.name)
