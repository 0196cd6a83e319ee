package kotlin.text

/** Splits [input] into a lazy sequence of the strings between matches of this regex, producing at most [limit] parts (0 means no limit). */
private fun Regex.splitLazily(input: CharSequence, limit: Int): Sequence<String> {
    return sequence {
        val matcher = nativePattern.matcher(input)
        if (limit == 1 || !matcher.find()) {
            // no delimiters matches or limit == 1
            yield(input.toString())
            return@sequence
        }
        var p = 0
        // Starts at 1 because the trailing part also counts. With "a,b,c" and limit 2 the result
        // is "a", "b,c".
        var matchCount = 1
        do {
            val segmentEnd = matcher.start()
            yield(input.subSequence(p, segmentEnd).toString())
            p = matcher.end()
        } while (++matchCount != limit && matcher.find())
        // Always yields the rest after the last match, even when it is empty.
        yield(input.subSequence(p, input.length).toString())
    }
}
