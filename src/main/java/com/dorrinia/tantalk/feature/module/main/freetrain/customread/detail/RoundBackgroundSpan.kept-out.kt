// First-commit text of RoundBackgroundSpan.kt that the build no longer uses, moved here verbatim and kept out
// of the build: lines whose style read Paint.style inside apply; they now name the span's own style.
// Line numbers are those before the mend.

// from line 16
        color = style.backgroundColor

// from line 21
        color = style.strokeColor

// from line 23
        strokeWidth = style.strokeWidth
