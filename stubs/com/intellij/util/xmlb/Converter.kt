/*
 * Stand-in for the IDE's XML settings converter type: the IDE is not part of this project, so
 * only the two members that SshConnectionConfigPatchConverter overrides are declared here.
 */
package com.intellij.util.xmlb

abstract class Converter<T> {
  abstract fun fromString(value: String): T?

  abstract fun toString(value: T): String?
}
