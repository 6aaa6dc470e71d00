/*
 * Binds one test card. The constructor resolves every required child view into a
 * LayoutItemTestBinding, fails with the name of any missing view and sets up lazy icons. bindView
 * reads the Test inside a TestItem to fill the title, accessibility labels, version button, delete
 * icon, image and answer statistics, and animates those changes inside rootLayout. A score of at
 * least 60% also posts a ShowEngagementRunnable for engagementText. unbindView stops transitions
 * and hides both statistic blocks, so a reused holder starts from a known state.
 */
package app.ui.items;

import app.domain.Test;

import app.ui.appearance.BaselineShiftSpan;

import app.ui.binding.LayoutItemTestBinding;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mikepenz.iconics.view.IconicsImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import dev.talladex.trafficcoderu.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.math.MathKt;

import unnamed.IndexedViewProvider;
import unnamed.TransitionTitleProvider;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.google.android.material.transition.MaterialSharedAxis;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.IconicsDrawable;

public final class TestViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {
    public final LayoutItemTestBinding binding;
    public final MaterialCardView card;
    public final MaterialButton versionButton;
    public final IconicsImageView bookmarkIcon;
    public final IconicsImageView deleteIcon;
    public final CircularProgressBar statsProgress;
    public final LinearProgressIndicator progressIndicator;
    public final TextView percentText;
    public final TextView statsText;
    public final ConstraintLayout statsLayout;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final TextView engagementText;
    /**
     * Lazily built IconicsDrawables for the version button's states as bindView uses them: up to
     * date, update or download available, in progress and obsolete.
     */
    public final Lazy upToDateIcon;
    public final Lazy updateIcon;
    public final Lazy inProgressIcon;
    public final Lazy obsoleteIcon;
    /**
     * Shown in imageView when the test's tag has no entry in CardIcon.iconsByKey.
     */
    public final Lazy placeholderIcon;
    public final Lazy transitionPrefix;

    public TestViewHolder(View itemView) {
        super(itemView);
        // missingId tracks the current lookup, so the exception after the chain names the first
        // view that is absent.
        int missingId = R.id.deleteTestImageView;
        IconicsImageView deleteTestImageView = (IconicsImageView) itemView.findViewById(R.id.deleteTestImageView);
        if (deleteTestImageView != null) {
            missingId = R.id.knowledgeProgressTextView;
            TextView knowledgeProgressTextView = (TextView) itemView.findViewById(R.id.knowledgeProgressTextView);
            if (knowledgeProgressTextView != null) {
                missingId = R.id.questionStatsTextView;
                TextView questionStatsTextView = (TextView) itemView.findViewById(R.id.questionStatsTextView);
                if (questionStatsTextView != null) {
                    missingId = R.id.rootConstraintLayout;
                    ConstraintLayout rootConstraintLayout =
                            (ConstraintLayout) itemView.findViewById(R.id.rootConstraintLayout);
                    if (rootConstraintLayout != null) {
                        missingId = R.id.statsCircularProgressBar;
                        CircularProgressBar statsCircularProgressBar =
                                (CircularProgressBar) itemView.findViewById(R.id.statsCircularProgressBar);
                        if (statsCircularProgressBar != null) {
                            missingId = R.id.statsConstraintLayout;
                            ConstraintLayout statsConstraintLayout =
                                    (ConstraintLayout) itemView.findViewById(R.id.statsConstraintLayout);
                            if (statsConstraintLayout != null) {
                                missingId = R.id.testBookmarkImageView;
                                IconicsImageView testBookmarkImageView =
                                        (IconicsImageView) itemView.findViewById(R.id.testBookmarkImageView);
                                if (testBookmarkImageView != null) {
                                    missingId = R.id.testDescriptionTextView;
                                    TextView testDescriptionTextView =
                                            (TextView) itemView.findViewById(R.id.testDescriptionTextView);
                                    if (testDescriptionTextView != null) {
                                        missingId = R.id.testEngagementTextView;
                                        TextView testEngagementTextView =
                                                (TextView) itemView.findViewById(R.id.testEngagementTextView);
                                        if (testEngagementTextView != null) {
                                            missingId = R.id.testImageView;
                                            ImageView testImageView =
                                                    (ImageView) itemView.findViewById(R.id.testImageView);
                                            if (testImageView != null) {
                                                missingId = R.id.testItemProgressIndicator;
                                                LinearProgressIndicator testItemProgressIndicator =
                                                        (LinearProgressIndicator) itemView.findViewById(R.id.testItemProgressIndicator);
                                                if (testItemProgressIndicator != null) {
                                                    // The root itself must be a MaterialCardView, or
                                                    // this cast throws ClassCastException.
                                                    MaterialCardView materialCardView = (MaterialCardView) itemView;
                                                    missingId = R.id.testTitleTextView;
                                                    TextView testTitleTextView =
                                                            (TextView) itemView.findViewById(R.id.testTitleTextView);
                                                    if (testTitleTextView != null) {
                                                        missingId = R.id.versionButton;
                                                        MaterialButton versionMaterialButton =
                                                                (MaterialButton) itemView.findViewById(R.id.versionButton);
                                                        if (versionMaterialButton != null) {
                                                            binding = new LayoutItemTestBinding(materialCardView,
                                                                    deleteTestImageView, knowledgeProgressTextView,
                                                                    questionStatsTextView, rootConstraintLayout,
                                                                    statsCircularProgressBar, statsConstraintLayout,
                                                                    testBookmarkImageView, testDescriptionTextView,
                                                                    testEngagementTextView, testImageView,
                                                                    testItemProgressIndicator, materialCardView,
                                                                    testTitleTextView, versionMaterialButton);
                                                            card = binding.testMaterialCardView;
                                                            versionButton = binding.versionButton;
                                                            bookmarkIcon = binding.testBookmarkImageView;
                                                            deleteIcon = binding.deleteTestImageView;
                                                            statsProgress = binding.statsCircularProgressBar;
                                                            progressIndicator = binding.testItemProgressIndicator;
                                                            percentText = binding.knowledgeProgressTextView;
                                                            statsText = binding.questionStatsTextView;
                                                            statsLayout = binding.statsConstraintLayout;
                                                            imageView = binding.testImageView;
                                                            rootLayout = binding.rootConstraintLayout;
                                                            engagementText = binding.testEngagementTextView;
                                                            // Each Lazy waits to build its drawable until
                                                            // bindView first needs that state.
                                                            upToDateIcon = LazyKt.lazy(new IndexedViewProvider(8, itemView));
                                                            updateIcon = LazyKt.lazy(new IndexedViewProvider(9, itemView));
                                                            inProgressIcon = LazyKt.lazy(new IndexedViewProvider(7, itemView));
                                                            obsoleteIcon = LazyKt.lazy(new IndexedViewProvider(6, itemView));
                                                            LazyKt.lazy(new IndexedViewProvider(3, itemView));
                                                            LazyKt.lazy(new IndexedViewProvider(5, itemView));
                                                            placeholderIcon = LazyKt.lazy(new IndexedViewProvider(4, itemView));
                                                            transitionPrefix = LazyKt.lazy(new TransitionTitleProvider(1, itemView));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of missingId goes into
        // the message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindView(IItem item, List payloads) {
        // Fails with ClassCastException for any item that is not a TestItem.
        TestItem localItem = (TestItem) item;
        View view = itemView;
        // Resources supply the accessibility labels and the statistics strings; the button titles
        // are read through the context.
        Resources resources = view.getResources();
        Test test = localItem.test;
        Integer version = test.version;
        Integer latestVersion = test.latestVersion;
        // The title is required; a null description sets null text on the description view.
        String title = y0.f.c.b0.l.AppHelpers.textFromBytes(test.title);
        byte[] descriptionBytes = test.description;
        String description = ((descriptionBytes != null) ?
            (y0.f.c.b0.l.AppHelpers.textFromBytes(descriptionBytes)) : (null));
        // The labels for the version button, the delete icon and the card each embed the title.
        versionButton.setContentDescription(resources.getString(
            R.string.content_description_test_update, title));
        deleteIcon.setContentDescription(resources.getString(
            R.string.content_description_test_delete, title));
        binding.testTitleTextView.setText(title);
        binding.testDescriptionTextView.setText(description);
        card.setTransitionName((String) transitionPrefix.getValue() + '_'
            + localItem.getIdentifier());
        // Whether the card can be opened follows localItem.isEnabled().
        card.setEnabled(localItem.isEnabled());
        card.setContentDescription(resources.getString(
            R.string.content_description_test_open, title));
        ConstraintLayout constraintLayout = rootLayout;
        // Every change below inside rootLayout animates as one 300 ms set made of a Z shared-axis
        // transition and bounds changes. beginDelayedTransition must run before the visibility and
        // content changes, or they apply without animation.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new MaterialSharedAxis(MaterialSharedAxis.Z, false));
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.setDuration(300L);
        TransitionManager.beginDelayedTransition(constraintLayout, transitionSet);
        // The statistics block is shown only when the test has a local version.
        statsLayout.setVisibility((version != null) ? View.VISIBLE :
            View.GONE);
        // A tag found in CardIcon.iconsByKey gets its picture cropped by ImageBottomCropListener
        // after the next layout change; otherwise the placeholder icon is centered.
        Integer imageResId = CardIcon.iconsByKey.get(test.tag);
        if (imageResId != null) {
            imageView.addOnLayoutChangeListener(new
                    ImageBottomCropListener(imageResId));
        } else {
            // CENTER_INSIDE is set explicitly because a recycled view that last held a cropped
            // image still has the MATRIX scale type.
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageDrawable((IconicsDrawable) placeholderIcon.getValue());
        }
        progressIndicator.setVisibility(((localItem.testProgress != null) ?
            View.VISIBLE :
            View.GONE));
        // A non-null testProgress hides and disables the delete icon. The version button then
        // shows the progress type's title with the in-progress icon and cannot be pressed.
        if (localItem.testProgress != null) {
            deleteIcon.setEnabled(false);
            deleteIcon.setVisibility(View.GONE);
            versionButton.setVisibility(View.VISIBLE);
            Button button = versionButton;
            View itemView = this.itemView;
            String buttonText = itemView.getContext().getString(
                localItem.testProgress.type.titleRes);
            button.setText(buttonText);
            versionButton.setEnabled(false);
            versionButton.setIcon((IconicsDrawable) inProgressIcon.getValue());
        } else {
            // Удаление скрыто только у нескачанного теста, который есть на сервере.
            boolean showDeleteButton = false;
            if (version == null && latestVersion == null) {
                showDeleteButton = true;
            } else if (version == null && latestVersion != null) {
                showDeleteButton = false;
            } else if (version != null && latestVersion == null) {
                showDeleteButton = true;
            } else if (version != null && latestVersion != null) {
                showDeleteButton = true;
            } else {
                throw (new IllegalStateException());
            }
            // The icon is enabled again here because the in-progress branch disables it on a
            // holder that may be reused.
            deleteIcon.setEnabled(true);
            deleteIcon.setVisibility(showDeleteButton ?
            (View.VISIBLE) : (View.GONE));
            // With neither version known the button is hidden; otherwise the cases below set its
            // text, icon and enabled state.
            if (version == null && latestVersion == null) {
                versionButton.setVisibility(View.GONE);
            } else {
                versionButton.setVisibility(View.VISIBLE);
                // No latest version: the local test is marked obsolete and the button cannot be
                // pressed.
                if (latestVersion == null) {
                    Button button = versionButton;
                    View itemView = this.itemView;
                    String buttonText =
                        itemView.getContext().getString(
                        R.string.title_test_obsolete);
                    button.setText(buttonText);
                    versionButton.setIcon((IconicsDrawable) obsoleteIcon.getValue());
                    versionButton.setEnabled(false);
                } else if (version == null) {
                    // Only the latest version exists, so the button offers the download. Displayed
                    // numbers are stored values plus one, so a latestVersion of 0 appears as 1.
                    View itemView = this.itemView;
                    String updateMessage =
                        itemView.getContext().getString(
                        R.string.title_test_version_download,
                        latestVersion + 1);
                    versionButton.setText(updateMessage);
                    versionButton.setIcon((IconicsDrawable) updateIcon.getValue());
                    versionButton.setEnabled(true);
                } else if (latestVersion > version) {
                    View itemView = this.itemView;
                    String buttonText =
                        itemView.getContext().getString(
                        R.string.title_test_version_update_available,
                        latestVersion + 1);
                    versionButton.setText(buttonText);
                    versionButton.setIcon((IconicsDrawable) updateIcon.getValue());
                    versionButton.setEnabled(true);
                } else {
                    // The local version is current or newer; it is displayed with the up-to-date
                    // icon and the button stays disabled.
                    View itemView = this.itemView;
                    String updateMessage =
                        itemView.getContext().getString(
                        R.string.title_test_version, version + 1);
                    versionButton.setText(updateMessage);
                    versionButton.setIcon((IconicsDrawable) upToDateIcon.getValue());
                    versionButton.setEnabled(false);
                }
            }
        }
        // correctAnswerMass, questionCount, correctAnswerCount and incorrectAnswerCount are
        // unboxed below and must be non-null, or a NullPointerException is thrown.
        Float correctAnswerMass = test.correctAnswerMass;
        float answerMass = correctAnswerMass;
        Integer questionTotal = test.questionCount;
        // Each question counts for at most 5 units of mass. Example: 20 questions give a maximum
        // of 100, so a mass of 70 gives 70%.
        int maxMass = questionTotal * 5;
        float percent;
        // A test with no questions shows 0% instead of the NaN or infinite value that float
        // division by zero would give.
        if (maxMass != 0) {
            percent = answerMass / maxMass * 100;
        } else {
            percent = 0.0F;
        }
        Integer correctAnswerCount = test.correctAnswerCount;
        int right = correctAnswerCount;
        Integer incorrectAnswerCount = test.incorrectAnswerCount;
        int wrong = incorrectAnswerCount;
        Integer questionCount = test.questionCount;
        int totalCount = questionCount;
        TextView textView = statsText;
        // The third number is the unanswered count; 20 questions with 12 right and 3 wrong give 5.
        String stats = resources.getString(
            R.string.text_tests_card_stats, String.valueOf(right),
            String.valueOf(wrong), String.valueOf((totalCount - right)
            - wrong));
        // Iconics.BuilderString receives empty processors, an empty key map and a style list
        // holding one BaselineShiftSpan offset by the spacing_2 dimension.
        LinkedList styles = new LinkedList();
        HashMap<String, List<CharacterStyle>> stylesByKey = new HashMap<>();
        LinkedList processors = new LinkedList();
        CharacterStyle[] baseStyles = {
            new BaselineShiftSpan(resources.getDimensionPixelOffset(R.dimen.spacing_2)) };
        styles.addAll(ArraysKt.asList(baseStyles));
        SpannableString spannable = new SpannableString(stats);
        textView.setText(new Iconics.BuilderString(processors, spannable, styles, stylesByKey).build());
        // The circular bar animates to the same percent that the text shows.
        statsProgress.setProgressWithAnimation(percent, null, null, null);
        TextView textView_0 = percentText;
        // Formatted with one decimal in the default locale, so 70 shows as 70.0%, although the
        // decimal separator can vary by locale.
        String format = String.format("%.1f%%",
            Arrays.copyOf(new Object[] { percent }, 1));
        textView_0.setText(format);
        // From 60% up the score maps to an engagement value: 70% gives 70*50/81 = 43.2, which
        // rounds to 43, and 90% gives (90-81)*50/19+50 = 73.7, which rounds to 74.
        if (percent >= 60) {
            // До 81% шкала вовлечённости растёт до 50, выше — от 50 до 100.
            engagementText.setText(resources.getString(
                R.string.title_test_engagement,
                MathKt.roundToInt((percent <= 81.0F) ?
                ((((percent
                - (0.0f))) * (50.0f)
                / (81.0f))
                + (0.0f))
                : (((percent
                - (81.0f))) * (50.0f)
                / (19.0f))
                + (50.0f))));
            // The show is posted only while the line is not visible, so rebinding a card that
            // already shows it does not start it again.
            if (engagementText.getVisibility() != View.VISIBLE) {
                // The runnable gets this holder and runs later from the view's message queue, not
                // inside bindView.
                ShowEngagementRunnable runnable = new ShowEngagementRunnable(this);
                engagementText.post(runnable);
            }
        } else {
            // Below 60% the line is hidden, and this change falls under the set begun on
            // rootLayout.
            engagementText.setVisibility(View.GONE);
        }
    }

    @Override
    public void unbindView(IItem item) {
        // After endTransitions on rootLayout, both blocks are reset to GONE. A reused holder then starts
        // hidden, and bindView posts the show again.
        TransitionManager.endTransitions(rootLayout);
        statsLayout.setVisibility(View.GONE);
        engagementText.setVisibility(View.GONE);
    }
}
