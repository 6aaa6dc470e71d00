/*
 * Fragment that only shows the fragment_error layout through BaseFragment.
 */
package dev.talladex.testsuite.ui.common

import app.ui.base.BaseFragment

import dev.talladex.trafficcoderu.R

class ErrorFragment : BaseFragment(
    R.layout.fragment_error
)
