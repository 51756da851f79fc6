/*
 * Maps SSH connection config patches to and from JSON text for XML serialization.
 */
package com.intellij.ssh.ui.unified

import com.intellij.remote.SshConnectionConfigPatch
import com.intellij.util.xmlb.Converter
import kotlinx.serialization.json.Json

class SshConnectionConfigPatchConverter : Converter<SshConnectionConfigPatch>() {
  /**
   * Blank text yields null rather than a decode attempt.
   */
  override fun fromString(value: String): SshConnectionConfigPatch? =
    if (value.isBlank()) null
    else Json.decodeFromString(SshConnectionConfigPatchSerializer, value)

  /**
   * A default-constructed patch yields null, so empty patches store nothing.
   */
  override fun toString(value: SshConnectionConfigPatch): String? =
    if (value == SshConnectionConfigPatch()) null
    else Json.encodeToString(SshConnectionConfigPatchSerializer, value)
}
