package app.widget.range;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.ranges.IntRange;

public final class ListRangesKt {

    /**
     * Sublist from range.first up to range.last, the last index excluded.
     */
    public static final <E> List<E> subListRange(List<E> list, IntRange range) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        } else {
            int startIndex = range.getFirst();
            int endIndex = range.getLast();
            return list.subList(startIndex, endIndex);

        }
    }

    /**
     * Sublist over the closed range; the whole list if the range runs past its end.
     */
    public static final <E> List<E> subListCloseRange(List<E> list, IntRange range) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }else {
            int endIndex = range.getLast() + 1;
            if (endIndex > list.size()) {
                return list;
            } else {
                return list.subList(range.getFirst(), endIndex);
            }
        }
    }

}
