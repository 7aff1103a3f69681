package app.util

object FileNameUtils {
    /**
     * The file name a downloaded file is saved under: the last path segment of the url, without
     * query or fragment, e.g. "http://cdn.shop.example/media/a.jpg?x=1" gives "a.jpg".
     */
    @JvmStatic
    fun getDownfileName(url: String?): String =
        url.orEmpty().substringBefore('#').substringBefore('?').substringAfterLast('/')
}
