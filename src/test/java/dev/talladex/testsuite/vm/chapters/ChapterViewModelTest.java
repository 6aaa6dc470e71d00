/*
 * Robolectric tests build ChapterViewModel over ChapterRepositoryImpl on the test application and
 * check what its LiveData ends up holding. Each test makes its own model, and its SavedStateHandle
 * picks the chapter: with no "chapterConfig" entry the root is loaded. Loading is asynchronous, so
 * the helpers hand AppRobot.await a condition that holds once the chapters resource reports
 * SUCCESS or a navigation event is set. They then reduce chapters to descriptor ids, so whole
 * lists compare as strings.
 */
package dev.talladex.testsuite.vm.chapters;

import static dev.talladex.testsuite.AppRobot.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.core.chapter.navigation.ChapterNavigationPayload;
import app.core.resource.ResourceStatus;
import app.core.resource.SingleEvent;
import app.domain.Chapter;
import app.domain.ChapterDescriptor;

import dev.talladex.testsuite.domain.args.ChapterConfig;
import dev.talladex.testsuite.repository.impl.ChapterRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On the bank in assets/banks/chapters: root 0 unfolds 1-4; chapter 2 lists 21-23 as rows. */
@RunWith(RobolectricTestRunner.class)
public class ChapterViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for every test method, so each test gets its own repository
     * over the same bank.
     */
    private final ChapterRepositoryImpl repository = new ChapterRepositoryImpl(app);

    @Test
    public void withoutAChapterTheRootUnfoldsItsChildrenInOrder() {
        ChapterViewModel model = new ChapterViewModel(app, repository, new SavedStateHandle());
        // The root unfolds, so the list starts with the root itself and is followed by its
        // children in bank order: 0, then 1 to 4.
        assertEquals("[0, 1, 2, 3, 4]", ids(loaded(model)).toString());
    }

    @Test
    public void aChapterThatDoesNotUnfoldComesAloneWithItsChildrenAndParent() {
        SavedStateHandle handle = new SavedStateHandle();
        // This entry selects chapter 2 instead of the root; without it the model behaves as in the
        // first test.
        handle.set("chapterConfig", new ChapterConfig(2));
        List<Chapter> chapters = loaded(new ChapterViewModel(app, repository, handle));

        // Chapter 2 does not unfold, so the list holds it alone.
        assertEquals("[2]", ids(chapters).toString());
        // Its rows 21 to 23 come as child descriptors of chapter 2, not as entries of the list.
        assertEquals("[21, 22, 23]", descriptorIds(chapters.get(0).childChapterDescriptors).toString());
        assertEquals(0, chapters.get(0).parentDescriptor.descriptorId);
    }

    @Test
    public void aTappedChapterOpensOnce() {
        ChapterViewModel model = new ChapterViewModel(app, repository, new SavedStateHandle());
        // The click comes before the chapter list has loaded; the test waits only for the
        // navigation event, not for chapters.
        model.onChapterClicked(22);
        await(() -> model.chapterNavigation.getValue() != null);

        SingleEvent<ChapterNavigationPayload> event = model.chapterNavigation.getValue();
        // The first read hands out the payload (id 22 and its title from the bank) and marks it
        // handled.
        assertEquals(new ChapterNavigationPayload(22, "Roundabouts"), event.getContentIfNotHandled());
        // A second read of the same event gives null, so a re-observed event cannot open the
        // chapter twice.
        assertNull(event.getContentIfNotHandled());
    }

    private static List<Chapter> loaded(ChapterViewModel model) {
        // getValue() is null until the model sets a first resource, so null is checked before
        // status.
        await(() -> model.chapters.getValue() != null && model.chapters.getValue().status == ResourceStatus.SUCCESS);
        return model.chapters.getValue().data;
    }

    /**
     * Maps each chapter to its own descriptor, keeping list order, so the ids read in the order
     * the model gave.
     */
    private static List<Long> ids(List<Chapter> chapters) {
        List<ChapterDescriptor> descriptors = new ArrayList<>();
        for (Chapter chapter : chapters) {
            descriptors.add(chapter.descriptor);
        }
        return descriptorIds(descriptors);
    }

    private static List<Long> descriptorIds(List<ChapterDescriptor> descriptors) {
        List<Long> ids = new ArrayList<>();
        for (ChapterDescriptor descriptor : descriptors) {
            ids.add(descriptor.descriptorId);
        }
        return ids;
    }
}
