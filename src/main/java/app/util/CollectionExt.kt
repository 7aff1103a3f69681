package app.util

/**
 * A new list of the elements whose index lies in the closed range, e.g. 0..1 of [A, B, C, D]
 * gives [A, B].
 */
fun <T> MutableList<T>.subListCloseRange(range: IntRange): MutableList<T> =
    subList(range.first, range.last + 1).toMutableList()
