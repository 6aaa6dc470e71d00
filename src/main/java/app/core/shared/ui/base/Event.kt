package app.core.shared.ui.base

// A one-time event under the name the question view model imports.
typealias Event<T> = app.core.resource.SingleEvent<T>
