package app.widget.range;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.ranges.IntRange;

public final class ListRangesKt {

    /**
     * Sublist from range.first up to range.last, the last index excluded.
     */
    public static final <E> List<E> subListRange(List<E> $receiver, IntRange range) {
        if ($receiver.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        } else {
            int startIndex = range.getFirst();
            int endIndex = range.getLast();
            return $receiver.subList(startIndex, endIndex);

        }
    }

    /**
     * Sublist over the closed range; the whole list if the range runs past its end.
     */
    public static final <E> List<E> subListCloseRange(List<E> $receiver, IntRange range) {
        if ($receiver.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }else {
            int endIndex = range.getLast() + 1;
            if (endIndex > $receiver.size()) {
                return $receiver;
            } else {
                return $receiver.subList(range.getFirst(), endIndex);
            }
        }
    }

}
