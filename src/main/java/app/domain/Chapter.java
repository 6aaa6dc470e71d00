/*
 * Places a chapter in a tree: its own descriptor, its parent's descriptor and the list of its
 * children's descriptors, with equality over all three.
 */
package app.domain;

import java.util.List;
import java.util.Objects;

/**
 * Chapter descriptor with references to its parent and list of children.
 */
public final class Chapter {
    public final ChapterDescriptor descriptor;
    /**
     * Nothing here forbids null, and both Objects.equals and Objects.hashCode accept it, so a null
     * parent compares equal only to another null parent.
     */
    public final ChapterDescriptor parentDescriptor;
    public final List<ChapterDescriptor> childChapterDescriptors;

    public Chapter(
            ChapterDescriptor descriptor,
            ChapterDescriptor parentDescriptor,
            List<ChapterDescriptor> childChapterDescriptors) {
        this.descriptor = descriptor;
        this.parentDescriptor = parentDescriptor;
        this.childChapterDescriptors = childChapterDescriptors;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Chapter)) {
            return false;
        }
        Chapter other = (Chapter) o;
        // List equality depends on order, so the same children in a different order make two
        // chapters unequal.
        return Objects.equals(descriptor, other.descriptor)
                && Objects.equals(parentDescriptor, other.parentDescriptor)
                && Objects.equals(childChapterDescriptors, other.childChapterDescriptors);
    }

    @Override
    public int hashCode() {
        // Hash is ((h(descriptor)*31 + h(parent))*31) + h(children); for part hashes 1, 2 and 3
        // that gives 1026.
        int result = Objects.hashCode(descriptor) * 31;
        result = (result + Objects.hashCode(parentDescriptor)) * 31;
        return result + Objects.hashCode(childChapterDescriptors);
    }

    @Override
    public String toString() {
        return new StringBuilder("Chapter(descriptor=").append(descriptor)
                .append(", parentDescriptor=").append(parentDescriptor)
                .append(", childChapterDescriptors=").append(childChapterDescriptors).append(")").toString();
    }

}
