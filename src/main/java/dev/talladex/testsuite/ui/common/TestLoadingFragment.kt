/*
 * Fragment that only shows the fragment_loading layout through BaseFragment.
 */
package dev.talladex.testsuite.ui.common

import app.ui.base.BaseFragment

import dev.talladex.trafficcoderu.R

class TestLoadingFragment : BaseFragment(
    R.layout.fragment_loading
)
