/*
 * Aliases add no type, so code using either name works on the same binding class.
 */
package dev.talladex.testsuite.databinding

// The bindings of the question and preparation screens under the names those screens import.
typealias FragmentQuestionBinding = app.ui.binding.LoadingListBinding
typealias FragmentTestPrepareBinding = app.ui.binding.ScrollButtonBinding
