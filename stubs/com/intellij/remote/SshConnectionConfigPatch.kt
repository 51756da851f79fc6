/*
 * Stand-in for the IDE's SSH connection config patch: the IDE is not part of this project. A
 * patch holds the settings that override a connection's config; null leaves a setting as it is.
 */
package com.intellij.remote

data class SshConnectionConfigPatch(
  val port: Int? = null,
  val user: String? = null,
  val proxyCommand: String? = null,
  val serverAliveInterval: Int? = null,
)
