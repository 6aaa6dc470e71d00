/*
 * Runs one of eight UI or system actions from run(), picked by the integer kind given at
 * construction, with target and arg cast to whatever that branch expects. Kind 0 shows the soft
 * keyboard, kinds 1 to 3 resume postponed fragment enter transitions, and kind 4 builds and starts
 * a confetti particle system on a results screen. Kinds 5 and 6 reach hidden platform members
 * through reflection and stop quietly when lookup or access fails, while kind 7 passes an
 * exception on to an object built from target. Each branch trusts the caller to pass matching
 * types, so a mismatch throws ClassCastException at the cast.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.test.state.TestResults
import dev.talladex.testsuite.ui.media.MediaDetailsFragment
import dev.talladex.testsuite.ui.test.TestFragment
import dev.talladex.testsuite.ui.test.TestOptionsFragment
import dev.talladex.testsuite.ui.test.TestResultsFragment
import dev.talladex.trafficcoderu.R

// Runs one of several actions, selected by kind.
class ActionRunnable(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Focus is requested first so the edit text is the focused view when the keyboard
                // is asked for.
                val view = target as EditText
                view.requestFocus()
                val app = arg as y0.a.a.d
                val imm = app.q.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            1 -> {
                // Kinds 1 to 3 differ only in the listener type cast from arg, and each resumes
                // the enter transition its fragment postponed.
                val callback = arg as MediaDetailsFragment.EnterTransitionListener
                callback.fragment.startPostponedEnterTransition()
            }
            2 -> {
                val callback = arg as TestFragment.EnterTransitionListener
                callback.fragment.startPostponedEnterTransition()
            }
            3 -> {
                val callback = arg as TestOptionsFragment.EnterTransitionListener
                callback.fragment.startPostponedEnterTransition()
            }
            4 -> {
                val callback = arg as TestResultsFragment.Holder
                val fragment = callback.fragment
                // All work is skipped unless the fragment is added, not being removed or detached,
                // and still has an activity and a view, because getBinding and requireContext
                // below need a live fragment and requireContext throws when the fragment is not
                // attached.
                if (!fragment.isRemoving && fragment.activity != null &&
                    !fragment.isDetached && fragment.isAdded && fragment.view != null
                ) {
                    val binding = TestResultsFragment.getBinding(fragment)
                    val partySystem = g1.a.a.b(binding.konfettiView)
                    partySystem.d = intArrayOf(
                        x0.h.b.e.b(fragment.requireContext(), R.color.correctSurfaceColor),
                        x0.h.b.e.b(fragment.requireContext(), R.color.incorrectSurfaceColor),
                        x0.h.b.e.b(fragment.requireContext(), R.color.currentSurfaceColor)
                    )
                    // 0 to 359 degrees become roughly 0 to 6.27 radians.
                    partySystem.c.a = Math.toRadians(0.0)
                    partySystem.c.b = Math.toRadians(359.0)
                    // Because the lower bound is above zero, coerceAtLeast gives 1.0f here and
                    // 5.0f on the next line.
                    partySystem.c.c = 0.0f.coerceAtLeast(1.0f).toFloat()
                    partySystem.c.d = 0.0f.coerceAtLeast(5.0f).toFloat()
                    partySystem.g.a = true
                    partySystem.g.b = 2000L
                    partySystem.f = arrayOf(g1.a.a.e.c.a, g1.a.a.e.b.b)
                    partySystem.e = arrayOf(g1.a.a.e.e(8))
                    partySystem.b.a = -50.0f
                    // With a view 1080 wide this becomes 1130, 50 past the right edge, matching
                    // the -50 of a on the left, while c and d are both -50.
                    partySystem.b.b = binding.konfettiView.width + 50.0f
                    partySystem.b.c = -50.0f
                    partySystem.b.d = -50.0f
                    // Emission rate depends on the grade of the results
                    val amountPerSecond = when ((target as TestResults).grade.ordinal) {
                        0 -> 50
                        1 -> 100
                        2 -> 200
                        3 -> 300
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val emitterConfig = g1.a.a.c.e()
                    emitterConfig.b = -1
                    emitterConfig.d = 500L
                    // For grade ordinal 2, amountPerSecond is 200, so f becomes 1/200 = 0.005, and
                    // higher grades give smaller values.
                    emitterConfig.f = 1.0f / amountPerSecond
                    // This takes the array references assigned above as they stand now, so
                    // reassigning d, e or f afterwards would not reach i.
                    partySystem.i = g1.a.a.c.d(
                        partySystem.b, partySystem.c, partySystem.h,
                        partySystem.e, partySystem.f, partySystem.d,
                        partySystem.g, emitterConfig
                    )
                    // Registers the system with its view and notifies the update listener
                    val konfettiView = partySystem.j
                    // The size is read after the add, so the first system on an empty view reports
                    // 1, and a null g skips the callback.
                    konfettiView.e.add(partySystem)
                    konfettiView.g?.b(konfettiView, partySystem, konfettiView.e.size)
                    konfettiView.invalidate()
                }
            }
            5 -> {
                // Calls MediaSessionLegacyHelper.getHelper with the application via reflection
                val method = try {
                    val clazz = Class.forName("android.media.session.MediaSessionLegacyHelper")
                    // getHelper is static, so invoke gets a null receiver, and an exception from
                    // the call also ends run quietly.
                    clazz.getDeclaredMethod("getHelper", Context::class.java)
                } catch (e: Exception) {
                    return
                }
                val app = arg as Application
                try { method.invoke(null, app) } catch (e: Exception) { return }
            }
            6 -> {
                // Reads the cached TextLine array via reflection
                val obj = try {
                    val clazz = Class.forName("android.text.TextLine")
                    val field = clazz.getDeclaredField("sCached")
                    field.isAccessible = true
                    // sCached is static, so get takes null, and a lookup failure, a null value or
                    // a non-array value each end run early.
                    field.get(null)
                } catch (e: Exception) {
                    return
                } ?: return
                if (!obj.javaClass.isArray) return
                // This call sits outside any try, so exceptions from it propagate to the caller of
                // run.
                f1.g0.h.a(arg as Application, f1.c0(obj))
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val flow = target as d1.p.e<Any?>
                val exception = arg as Exception
                b1.b.w.a.y(flow).c(b1.b.w.a.q(exception))
            }
            else -> throw NullPointerException()
        }
    }
}
