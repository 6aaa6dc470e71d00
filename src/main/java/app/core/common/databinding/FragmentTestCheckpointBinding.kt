package app.core.common.databinding

// The binding of the checkpoint screen under the name the screen imports.
typealias FragmentTestCheckpointBinding = app.ui.binding.ButtonPairBinding
