package app.databinding

// The binding of an answer card under the name its view holder imports.
typealias LayoutItemAnswerSingleNumberGenericBinding = app.ui.binding.CardBinding
