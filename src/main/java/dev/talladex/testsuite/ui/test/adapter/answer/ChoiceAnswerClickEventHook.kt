package dev.talladex.testsuite.ui.test.adapter.answer

// The click hook on an answer card under the name the question screen imports.
typealias ChoiceAnswerClickEventHook = app.ui.test.adapter.answer.AnswerClickEventHook
