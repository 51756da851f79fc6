/*
 * Example: stores an SSH connection config patch as JSON text and reads it back.
 */
package examples

import com.intellij.remote.SshConnectionConfigPatch
import com.intellij.ssh.ui.unified.SshConnectionConfigPatchConverter

fun main() {
  val converter = SshConnectionConfigPatchConverter()
  val json = converter.toString(SshConnectionConfigPatch(port = 2222, user = "deploy", serverAliveInterval = 30))
  println(json)
  println(converter.fromString(json!!))
}
