package dev.talladex.testsuite.ui.test.adapter.question

// The question card's item under the name the question screen imports.
typealias QuestionItem = app.ui.question.item.QuestionItem
