/*
 * Describes one chapter node: an id, three flags for how its children are shown, a title, a body
 * and a list of attached media. Equality and hashing cover all seven fields, so two descriptors
 * with the same id but different text or media compare unequal.
 */
package app.domain;

import java.util.List;
import java.util.Objects;

public final class ChapterDescriptor {
    /**
     * Set from the constructor's id parameter; this is the name used in equals, hashCode and
     * toString.
     */
    public final long descriptorId;
    public final boolean showChildrenAsMenu;
    public final boolean showChildrenAsChapter;
    public final boolean unfoldChildrenAsChapter;
    public final String title;
    public final String body;
    /**
     * Unlike the other fields this one is not final, and it takes part in equals and hashCode, so
     * reassigning it while the object sits in a HashSet or serves as a HashMap key changes its
     * hash and can leave it unfindable there.
     */
    public List<Media> media;

    public ChapterDescriptor(
            long id,
            boolean showChildrenAsMenu,
            boolean showChildrenAsChapter,
            boolean unfoldChildrenAsChapter,
            String title,
            String body,
            List<Media> media) {
        this.descriptorId = id;
        this.showChildrenAsMenu = showChildrenAsMenu;
        this.showChildrenAsChapter = showChildrenAsChapter;
        this.unfoldChildrenAsChapter = unfoldChildrenAsChapter;
        this.title = title;
        this.body = body;
        this.media = media;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChapterDescriptor)) {
            return false;
        }
        ChapterDescriptor other = (ChapterDescriptor) o;
        return descriptorId == other.descriptorId
                && showChildrenAsMenu == other.showChildrenAsMenu
                && showChildrenAsChapter == other.showChildrenAsChapter
                && unfoldChildrenAsChapter == other.unfoldChildrenAsChapter
                && Objects.equals(title, other.title)
                && Objects.equals(body, other.body)
                && Objects.equals(media, other.media);
    }

    @Override
    public int hashCode() {
        // Each flag adds 1 or 0 before the next multiplication by 31, so flipping any one flag
        // changes the hash; int overflow wraps silently.
        int result = Long.hashCode(descriptorId) * 31;
        result = (result + (showChildrenAsMenu ? 1 : 0)) * 31;
        result = (result + (showChildrenAsChapter ? 1 : 0)) * 31;
        result = (result + (unfoldChildrenAsChapter ? 1 : 0)) * 31;
        result = (result + Objects.hashCode(title)) * 31;
        result = (result + Objects.hashCode(body)) * 31;
        return result + Objects.hashCode(media);
    }

    @Override
    public String toString() {
        return new StringBuilder("ChapterDescriptor(descriptorId=").append(descriptorId)
                .append(", showChildrenAsMenu=").append(showChildrenAsMenu)
                .append(", showChildrenAsChapter=").append(showChildrenAsChapter)
                .append(", unfoldChildrenAsChapter=").append(unfoldChildrenAsChapter)
                .append(", title=").append(title).append(", body=").append(body)
                .append(", media=").append(media).append(")").toString();
    }

}
