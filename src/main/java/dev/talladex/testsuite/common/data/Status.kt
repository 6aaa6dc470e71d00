package dev.talladex.testsuite.common.data

/** A loaded resource's state, as the screens name it. */
typealias Status = app.core.resource.ResourceStatus
