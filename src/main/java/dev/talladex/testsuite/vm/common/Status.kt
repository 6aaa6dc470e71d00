package dev.talladex.testsuite.vm.common

// A resource's status under the name the question screen imports.
typealias Status = app.core.resource.ResourceStatus
