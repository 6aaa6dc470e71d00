package dev.talladex.testsuite.common

import android.content.Context
import y0.f.c.b0.l.AppHelpers

/** The colour the current theme gives the attribute. */
fun Context.themeColor(attributeId: Int): Int = AppHelpers.themeColor(this, attributeId)

/** The first letter in upper case, as a test's name shows in titles. */
fun String.toCapitalised(): String = replaceFirstChar { it.titlecase() }
