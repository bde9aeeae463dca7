// First-commit text of AdapterCallbackHandler.kt that the build no longer uses, moved here verbatim and kept out
// of the build: parts nothing in the app reaches (library internals, older code since rewritten).
// Line numbers are the first commit's.

// from line 3
import action.ActionListener
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable

// from line 10
import androidx.lifecycle.lifecycleScope
import binarize.BitMatrix
import binarize.BitMatrixRow
import binarize.RowBinarizer
import bitmap.BitmapEncodeInput
import bitmap.BitmapFileEncoder
import bitmap.DrawableResource
import bytes.ByteStringOptions
import bytes.Utf8Buffer

// from line 20
import callback.ValueCallback
import checks.Checks

// from line 26
import com.dorrinia.tantalk.databinding.DialogAudioTrackBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore.ExploreAmReadingAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore.ExploreAmReadingFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore.PlaybackSeekCoroutine

// from line 32
import com.tencent.bugly.crashreport.biz.UserInfoBean
import com.tencent.bugly.proguard.ah
import com.tencent.bugly.proguard.al
import com.tencent.bugly.proguard.r_2
import decoder.ImageDecoderListener
import delegate.VmDelegateEvent
import encoding.EncodeMode
import encoding.FileEncoder
import encoding.LoadOptions
import engine.LoadController
import engine.LoadedResource
import engine.RescheduleReason
import http.ErrorListener
import http.HttpChannel

// from line 47
import java.io.IOException
import java.util.Formatter
import json.JsonEscapes

// from line 51
import listener.SuccessListener
import loader.LoadRequest
import locks.LockEntry
import locks.LockPool
import pdf.BarcodeBounds
import pdf.CodewordCell
import pool.BitmapRecycler
import queue.Node
import registry.Registry
import request.RequestContext
import result.ResultSink
import scan.NotFoundError
import tracking.RemovalListener
import tracking.TrackedEvent
import tracking.TrackedKey
import viewmodel.StateOwner

// from line 69
class AdapterCallbackHandler : ValueCallback, ah, ActionListener, com.bumptech.glide.load.data.d<Any?>,
    RemovalListener, retrofit2.f_2<Any?>, FileEncoder {

// from line 73
    val kind: Int

// from line 82
        this.kind = kind

// from line 97
    constructor(bounds: BarcodeBounds) {
        this.kind = 15
        val copy = BarcodeBounds()
        val image = bounds.image
        val topLeft = bounds.topLeft
        val bottomLeft = bounds.bottomLeft
        val topRight = bounds.topRight
        val bottomRight = bounds.bottomRight
        copy.image = image
        copy.topLeft = topLeft
        copy.bottomLeft = bottomLeft
        copy.topRight = topRight
        copy.bottomRight = bottomRight
        copy.calculateBounds()
        first = copy
        // There is one slot per row from minY to maxY inclusive. For example, minY 10 and maxY 19
        // give 10 slots, indexed via toIndex.
        second = arrayOfNulls<CodewordCell>(bounds.maxY - bounds.minY + 1)

// from line 117
    constructor(binarizer: RowBinarizer) {
        this.kind = 9
        first = binarizer

// from line 122
    constructor(target: Any?) {
        this.kind = 23
        second = target
        first = ArrayList<String>()

// from line 128
    constructor(kind: Int) {

// from line 130
        // Kind 16 holds the lock map and pool, kind 17 two lists, and any other kind the ordered
        // names and the name-to-list map.
        when (kind) {
            16 -> {
                first = HashMap<String, Any?>()
                second = LockPool(0)

// from line 137
            17 -> {
                first = ArrayList<Any?>()
                second = ArrayList<Any?>()

// from line 141
            else -> {
                first = ArrayList<String?>()
                second = HashMap<String?, ArrayList<Any?>>()

// from line 151
        second = QueryAdapter()
        QueryConverter()

// from line 155
    constructor(activity: AUIAICallInCallActivity) {
        this.kind = 1
        second = activity
        first = null

// from line 162
     * Nothing is stored here. Each write is sent to the listener in second as an event with the
     * property name and new value.

// from line 165
    fun setValue(thisRef: StateOwner, property: KProperty<*>, value: Any?) {
        val name = property.name
        val event = VmDelegateEvent(name, value)
        (second as (Any?) -> Any?).invoke(event)

// from line 171
    fun getDelegateValue(thisRef: StateOwner, property: KProperty<*>): Any? {
        // Reads are answered by looking the property name up through first.
        val provider = first as ((String) -> Any?)
        return provider.invoke(property.name)

// from line 177
    override fun submitPost(raw: Any?) {
        val body = raw as String
        val h = first as HttpChannel
        val rc = RequestContext().also {
            it.method = "POST"
            it.body = body
            it.headers = h.headers

// from line 185
        val r = h.newRequest(rc).apply {
            on("success", SuccessListener(second as ResultSink, 2))
            on("error", ErrorListener(h, 2))

// from line 189
        r.start()

// from line 192
    override fun a(isSuccess: Boolean, message: String?) {
        // On failure nothing is changed. On success each uploaded bean is stamped with the upload
        // time and saved again.
        if (isSuccess) {
            al.c("[UserInfo] Successfully uploaded user info.")
            val currentTimeMillis = System.currentTimeMillis()
            val pendingList = first as List<UserInfoBean>
            for (userInfoBean in pendingList) {
                userInfoBean.f = currentTimeMillis
                r_2.a(second as r_2, userInfoBean, true)

// from line 206
    override fun b(call: retrofit2.c_2<Any?>, throwable: Throwable) {
        (second as retrofit2.l_2<*>).a.execute(
            androidx.media3.common.util.f_2(this, 7, first as retrofit2.f_2<*>, throwable)
        )

// from line 212
    override fun c(loadFailException: Exception) {
        val loadController = second as LoadController
        val request = first as LoadRequest
        val current = loadController.currentRequest
        // Results for a request that is no longer the controller's current one are ignored.
        if (current != null && current === request) {
            val loadController2 = second as LoadController
            val request2 = first as LoadRequest
            val callback = loadController2.callback
            val originalKey = loadController2.originalKey
            val fetcher = request2.fetcher
            callback.onFetchFailed(originalKey, loadFailException, fetcher, fetcher.d())

// from line 227
    override fun onRemoved(event: TrackedEvent) {
        ((second as Registry).entries as MutableMap<Any?, Any?>).remove(first as TrackedKey)

// from line 231
    override fun runAction() {

// from line 236
    override fun f(call: retrofit2.c_2<Any?>, response: retrofit2.q0<Any?>) {
        (second as retrofit2.l_2<*>).a.execute(
            androidx.media3.common.util.f_2(this, 6, first as retrofit2.f_2<*>, response)
        )

// from line 242
    override fun g(data: Any?) {
        val loadController = second as LoadController
        val request = first as LoadRequest
        val current = loadController.currentRequest
        if (current != null && current === request) {
            val loadController2 = second as LoadController
            val request2 = first as LoadRequest
            val cachePolicy = loadController2.helper.diskCacheStrategy
            // Cacheable data is parked on the controller and the load is rescheduled, so it is
            // written to the cache before being delivered. Null data or an uncacheable source is
            // delivered directly.
            if (data != null && cachePolicy.isDataCacheable(request2.fetcher.d())) {
                loadController2.dataToCache = data
                loadController2.callback.reschedule(RescheduleReason.SWITCH_TO_SOURCE_SERVICE)
                return

// from line 258
            val callback = loadController2.callback
            val sourceKey = request2.sourceKey
            val fetcher = request2.fetcher
            callback.onFetchReady(sourceKey, data, fetcher, fetcher.d(), loadController2.originalKey)

// from line 265
    /** Thresholds one luminance row against a black point taken from its histogram. */
    @Throws(NotFoundError::class)
    fun binarizeRows(
        matrix: BitMatrixRow,
        y: Int
    ): BitMatrixRow {
        val binarizer = first as RowBinarizer
        val source = binarizer.source
        val width = source.width
        // The caller's row is reused after clearing when it is wide enough. Otherwise a new row is
        // returned, so callers must use the return value.
        val bitMatrixRow = if (matrix.size < width) {
            BitMatrixRow(width)
        } else {
            matrix.clear()
            matrix

// from line 282
        if (binarizer.luminances.size < width) {
            binarizer.luminances = ByteArray(width)

// from line 285
        val buckets = binarizer.buckets
        for (index in 0 until 32) {
            buckets[index] = 0

// from line 289
        val localLuminances = source.getRow(y, binarizer.luminances)
        for (index in 0 until width) {
            // Bytes are signed, so they are masked to 0..255. Shifting by 3 maps this to 32
            // buckets, e.g. 200 goes to bucket 25.
            buckets[(localLuminances[index].toInt() and 0xff) shr 3]++

// from line 295
        val blackPoint = RowBinarizer.estimateBlackPoint(buckets)
        // Rows narrower than 3 have no pixel with two neighbours, so they use a plain threshold.
        if (width < 3) {
            for (index in 0 until width) {
                if ((localLuminances[index].toInt() and 0xff) < blackPoint) {
                    bitMatrixRow.set(index)

// from line 303
        } else {
            var left = localLuminances[0].toInt() and 0xff
            var center = localLuminances[1].toInt() and 0xff
            var x = 1
            while (x < width - 1) {
                val next = x + 1
                val right = localLuminances[next].toInt() and 0xff
                // Sharpening filter over three neighbouring pixels
                if (((center shl 2) - left - right) / 2 < blackPoint) {
                    bitMatrixRow.set(x)

// from line 314
                left = center
                x = next
                center = right

// from line 319
        return bitMatrixRow

// from line 323
     * Binarized image, cached in [second]. Small images use one global histogram,
     * larger ones a black point per 8x8 block averaged over the surrounding 5x5 blocks.

// from line 326
    @get:Throws(NotFoundError::class)
    val binaryImage: BitMatrix

// from line 329
            // The result is cached both in the binarizer and in second. Later calls return it
            // without recomputing and never see a changed source.
            if (second == null) {
                val binarizer = first as RowBinarizer
                var cached = binarizer.matrix
                if (cached == null) {
                    val source = binarizer.source
                    val width = source.width
                    val height = source.height
                    if (width < 40 || height < 40) {
                        val bitMatrix = BitMatrix(width, height)
                        if (binarizer.luminances.size < width) {
                            binarizer.luminances = ByteArray(width)

// from line 343
                        val buckets = binarizer.buckets
                        for (i in 0 until 32) {
                            buckets[i] = 0

// from line 347
                        // The histogram samples only the rows at 1/5 to 4/5 of the height and the
                        // middle 3/5 of each row. For width 100 these are columns 20..79.
                        for (row in 1 until 5) {
                            val localLuminances = source.getRow(height * row / 5, binarizer.luminances)
                            val right = (width shl 2) / 5
                            for (x in width / 5 until right) {
                                buckets[(localLuminances[x].toInt() and 0xff) shr 3]++

// from line 356
                        val blackPoint = RowBinarizer.estimateBlackPoint(buckets)
                        val luminances = source.getMatrix()
                        for (y in 0 until height) {
                            val offset = y * width
                            for (x in 0 until width) {
                                if ((luminances[offset + x].toInt() and 0xff) < blackPoint) {
                                    bitMatrix.set(x, y)

// from line 366
                        binarizer.matrix = bitMatrix
                    } else {
                        val luminances = source.getMatrix()
                        // The block count is rounded up. For example, width 100 gives 12 full
                        // blocks plus one for the 4 leftover columns, so 13.
                        var subWidth = width shr 3
                        if ((width and 7) != 0) {
                            subWidth++

// from line 375
                        var subHeight = height shr 3
                        if ((height and 7) != 0) {
                            subHeight++

// from line 379
                        val blackPoints = Array(subHeight) { IntArray(subWidth) }
                        for (y in 0 until subHeight) {
                            var yOffset = y shl 3
                            val maxYOffset = height - 8
                            // The last block is clamped to height - 8 and overlaps the one before
                            // it, so every block reads a full 8x8 area. This needs height >= 8.
                            if (yOffset > maxYOffset) {
                                yOffset = maxYOffset

// from line 388
                            for (x in 0 until subWidth) {
                                var xOffset = x shl 3
                                val maxXOffset = width - 8
                                if (xOffset > maxXOffset) {
                                    xOffset = maxXOffset

// from line 394
                                var offset = yOffset * width + xOffset
                                var yy = 0
                                var max = 0
                                var sum = 0
                                var min = 255
                                while (yy < 8) {
                                    for (xx in 0 until 8) {
                                        val pixel = luminances[offset + xx].toInt() and 0xff
                                        sum += pixel
                                        if (pixel < min) {
                                            min = pixel

// from line 406
                                        if (pixel > max) {
                                            max = pixel

// from line 410
                                    // Once a block's range exceeds 24, its min and max are no
                                    // longer used, so the remaining rows are only summed. The
                                    // inner loop leaves yy at 8, and the outer yy++ then ends the
                                    // block loop.
                                    if (max - min > 24) {
                                        // Enough contrast: only the sum of the remaining rows is needed
                                        while (true) {
                                            yy++
                                            offset += width
                                            if (yy >= 8) {
                                                break

// from line 422
                                            for (xx in 0 until 8) {
                                                sum += luminances[offset + xx].toInt() and 0xff

// from line 427
                                    yy++
                                    offset += width

// from line 430
                                // Dividing by 64 gives the mean of the 8x8 block's pixels.
                                var average = sum shr 6
                                // A low-contrast block is taken as one flat shade. Its black point
                                // becomes min/2, or the weighted neighbour average if min is below
                                // that. For example, with left 100, upper 90 and upper-left 80,
                                // the neighbour average is (200 + 90 + 80) / 4 = 92.
                                if (max - min <= 24) {
                                    average = min / 2
                                    if (y > 0 && x > 0) {
                                        val above = blackPoints[y - 1]
                                        val upper = above[x]
                                        val current = blackPoints[y]
                                        val leftIndex = x - 1
                                        val neighbourAverage = (current[leftIndex] * 2 + upper + above[leftIndex]) / 4
                                        if (min < neighbourAverage) {
                                            average = neighbourAverage

// from line 449
                                blackPoints[y][x] = average

// from line 452
                        val bitMatrix = BitMatrix(width, height)
                        for (y in 0 until subHeight) {
                            var yOffset = y shl 3
                            val maxYOffset = height - 8
                            if (yOffset > maxYOffset) {
                                yOffset = maxYOffset

// from line 459
                            for (x in 0 until subWidth) {
                                var xOffset = x shl 3
                                val maxXOffset = width - 8
                                if (xOffset > maxXOffset) {
                                    xOffset = maxXOffset

// from line 465
                                // The 5x5 window of blocks is centred on this block but clamped to
                                // columns 2..subWidth-3, so edge blocks borrow inner neighbours.
                                // This needs subWidth and subHeight of at least 5, which widths
                                // and heights of 40 or more guarantee.
                                var left = subWidth - 3
                                if (x < 2) {
                                    left = 2
                                } else if (x <= left) {
                                    left = x

// from line 475
                                var top = subHeight - 3
                                if (y < 2) {
                                    top = 2
                                } else if (y <= top) {
                                    top = y

// from line 481
                                var sum = 0
                                for (z in -2..2) {
                                    val blackRow = blackPoints[top + z]
                                    sum = blackRow[left - 2] + blackRow[left - 1] + blackRow[left] +
                                        blackRow[left + 1] + blackRow[left + 2] + sum

// from line 487
                                val average = sum / 25
                                var offset = yOffset * width + xOffset
                                var yy = 0
                                while (yy < 8) {
                                    for (xx in 0 until 8) {
                                        // Here a pixel equal to the black point counts as black.
                                        // The small-image path uses strict <.
                                        if ((luminances[offset + xx].toInt() and 0xff) <= average) {
                                            bitMatrix.set(xOffset + xx, yOffset + yy)

// from line 498
                                    yy++
                                    offset += width

// from line 503
                        binarizer.matrix = bitMatrix

// from line 505
                    cached = binarizer.matrix

// from line 507
                second = cached

// from line 509
            return second as BitMatrix

// from line 512
    fun appendEntry(value: Any?, name: String) {
        val entries = first as ArrayList<String>
        val string = value.toString()
        val length = string.length
        // A null value is written as "null". Entries are joined in toString as Name{a=1, b=2}.
        entries.add(StringBuilder(name.length + 1 + length).append(name).append("=").append(string).toString())

// from line 520
    override fun encodeBitmap(
        data: Any?,
        file: File,
        options: LoadOptions
    ): Boolean {
        val resource = data as LoadedResource
        val input = BitmapEncodeInput(
            (resource.get() as BitmapDrawable).bitmap,
            first as BitmapRecycler
        )
        return (second as BitmapFileEncoder).encodeBitmap(input, file, options)

// from line 533
    fun findNearestEntry(index: Int): CodewordCell? {
        // The index must lie within minY..maxY, or the array access throws.
        val index2 = toIndex(index)
        val codewords = second as Array<CodewordCell?>
        val codeword = codewords[index2]
        if (codeword != null) {
            return codeword

// from line 541
        // This checks up to 4 rows on each side, nearer rows first and the row before ahead of the
        // row after. It returns null if all of them are empty.
        for (distance in 1 until 5) {
            val before = toIndex(index) - distance
            if (before >= 0) {
                val nearby = codewords[before]
                if (nearby != null) {
                    return nearby

// from line 551
            val after = toIndex(index) + distance
            if (after < codewords.size) {
                val nearby = codewords[after]
                if (nearby != null) {
                    return nearby

// from line 559
        return null

// from line 562
    override fun getStrategy(options: LoadOptions): EncodeMode {
        return EncodeMode.TRANSFORMED

// from line 566
    fun toIndex(value: Int): Int {
        return value - (first as BarcodeBounds).minY

// from line 571
    fun enqueueTail(n: Node) {
        // The head is in first and the tail in second. Both are null or both are set.
        val tail = second as Node?
        if (tail != null) {
            tail.next = n
            second = n
        } else {
            if (first != null) {
                throw IllegalStateException("Head present, but no tail")

// from line 581
            second = n
            first = n

// from line 584
        (this as Object).notifyAll()

// from line 587
    override fun runCallback() {

// from line 593
    fun getOrAddList(str: String?): MutableList<Any?> {
        val sortedStrings = first as ArrayList<String?>
        // first keeps names in insertion order without duplicates. findAssignable walks it in that
        // order, so entries under earlier names come first.
        if (!sortedStrings.contains(str)) {
            val sortedStrings2 = first as ArrayList<String?>
            sortedStrings2.add(str)

// from line 601
        val map = second as HashMap<String?, ArrayList<Any?>>
        var mutableList = map[str]
        if (mutableList == null) {
            mutableList = ArrayList()
            val map2 = second as HashMap<String?, ArrayList<Any?>>
            map2[str] = mutableList

// from line 608
        return mutableList

// from line 612
    fun findAssignable(
        cls: Class<*>,
        cls2: Class<*>
    ): ArrayList<Any?> {
        val arrayList = ArrayList<Any?>()
        for (next in first as ArrayList<String?>) {
            // Lists added through getOrAddList must hold only ResourceEntry items for this cast to
            // succeed.
            val map = second as HashMap<String?, List<ResourceEntry>?>
            val list = map[next] ?: continue
            for (resourceEntry in list) {
                if (resourceEntry.dataClass.isAssignableFrom(cls)
                    && cls2.isAssignableFrom(resourceEntry.resourceClass)
                    && !arrayList.contains(resourceEntry.resourceClass)
                ) {
                    // Each resource class is returned once, at the position of its first match.
                    arrayList.add(resourceEntry.resourceClass)

// from line 632
        return arrayList

// from line 635
    override fun toString(): String {
        return when (kind) {
            9 -> {
                var text = ""
                // If binarizing finds nothing, the text is empty.
                try {
                    text = binaryImage.toString()
                } catch (e: NotFoundError) {

// from line 644
                text

// from line 646
            15 -> {
                val formatter = Formatter()
                val codewords = second as Array<CodewordCell?>
                var row = 0
                for (codeword in codewords) {
                    if (codeword == null) {
                        // One line is written per row relative to minY. Empty rows show only the
                        // index, e.g. "  3:  12| 47" for a filled one.
                        formatter.format("%3d:    |   %n", row)
                        row++
                    } else {
                        formatter.format("%3d: %3d|%3d%n", row, codeword.rowNumber, codeword.value)
                        row++

// from line 661
                val text = formatter.toString()
                formatter.close()
                text

// from line 665
            23 -> {
                val builder = StringBuilder(100)
                builder.append(second!!.javaClass.simpleName)
                builder.append('{')
                val entries = first as ArrayList<String>
                val size = entries.size
                for (i in 0 until size) {
                    builder.append(entries[i])
                    if (i < size - 1) {
                        builder.append(", ")

// from line 677
                builder.append('}').toString()

// from line 679
            else -> super.toString()

// from line 683
    fun updateSliderProgress(
        position: Int,
        side: Int,
        slider: Slider,
        fromUser: Boolean
    ) {
        val adapter = second as ExploreAmReadingAdapter
        val record = adapter.getItem(position) as MorningReadingRecord?
        val duration: Int = record?.getAudioDuration(side) ?: return
        if (fromUser) {
            val fragment = first as ExploreAmReadingFragment
            val playbackUi = fragment.audioTrackBinding
            if (playbackUi != null) {
                playbackUi.audioTrackView.setValue(slider.value.toInt())

// from line 698
            val ui2 = fragment.audioTrackBinding
            if (ui2 != null) {
                // The time shown is the slider's fraction of the track duration, rounded. For
                // example, value 30 of 100 on a 60 s track shows 18.
                val string = fragment.getString(
                    R.string.format_duration,
                    Math.rint((slider.value * duration / slider.valueTo).toDouble()).toFloat().toInt()
                )
                ui2.durationText.text = string

// from line 711
    fun showAudioPreview(
        position: Int,
        side: Int,
        slider: Slider
    ) {
        val fragment = first as ExploreAmReadingFragment
        // This keeps the list from taking over the drag while the slider is held.
        fragment.requireBinding().recyclerView.requestDisallowInterceptTouchEvent(true)
        fragment.cancelProgressJob()
        val player = fragment.mediaPlayer
        if (player.isPlaying) {
            // If this same track is playing it is paused so it can resume. Any other track is
            // stopped.
            if (fragment.readingViewModel().playingItem.position == position &&
                fragment.readingViewModel().playingItem.audioIndex == side
            ) {
                player.pause()
            } else {
                player.stop()

// from line 731
            fragment.onPlaybackStopped()

// from line 733
        if (fragment.readingViewModel().playingItem.state == PlaybackState.LOADING
            || fragment.readingViewModel().playingItem.state == PlaybackState.STARTED
            || fragment.readingViewModel().playingItem.state == PlaybackState.PAUSED
        ) {
            fragment.readingViewModel().playingItem.updateState(
                if (fragment.readingViewModel().playingItem.position == position &&
                    fragment.readingViewModel().playingItem.audioIndex == side
                ) PlaybackState.PAUSED else PlaybackState.IDLE
            )
            fragment.readingAdapter().notifyItemChanged(fragment.readingViewModel().playingItem.position)

// from line 744
        val adapter = second as ExploreAmReadingAdapter
        val record = adapter.getItem(position) as MorningReadingRecord?
        val url = record?.getAudioUrl(side) ?: return
        val duration: Int = record.getAudioDuration(side) ?: return
        // A preview is shown only for audio already in the local cache.
        if (!AudioCache.getRecordFile(url).exists()) {

// from line 752
        val currentPopup = fragment.audioTrackPopup
        // Only one preview popup exists at a time.
        if (currentPopup != null && currentPopup.isShowing) {

// from line 757
        val b = DialogAudioTrackBinding.inflate(fragment.layoutInflater)
        val absolutePath = AudioCache.getRecordFile(url).absolutePath
        val fs = com.bumptech.glide.c_2.v(absolutePath)
        val audioTrack = b.audioTrackView
        audioTrack.setAudioData(fs)
        val int = slider.valueFrom.toInt()
        val int2 = slider.valueTo.toInt()
        audioTrack.minValue = int
        audioTrack.maxValue = int2
        audioTrack.setValue(slider.value.toInt())
        val string = fragment.getString(
            R.string.format_duration,
            Math.rint((slider.value * duration / slider.valueTo).toDouble()).toFloat().toInt()
        )
        b.durationText.text = string
        val int3 = fragment.requireBinding().rootView.width
        // The popup is measured at the full root width and a fixed height before it is created, so
        // its size is known.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(int3, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            fragment.resources.getDimensionPixelSize(R.dimen.spacing_46),
            View.MeasureSpec.EXACTLY
        )
        val view = b.rootView
        view.measure(widthSpec, heightSpec)
        val popupWindow = PopupWindow(view, view.measuredWidth, view.measuredHeight)
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = false
        val x = 0
        // The drop-down would sit below the slider. Moving it up by the slider's height plus its
        // own puts it above the slider.
        val y = (-slider.height - view.measuredHeight)
        popupWindow.showAsDropDown(slider, x, y)
        fragment.audioTrackPopup = popupWindow
        fragment.audioTrackBinding = b

// from line 795
    fun onSliderReleased(
        pos: Int,
        side: Int,
        slider: Slider
    ) {
        val fragment = first as ExploreAmReadingFragment
        val popup = fragment.audioTrackPopup
        if (popup != null) {
            popup.dismiss()

// from line 805
        fragment.audioTrackPopup = null
        fragment.audioTrackBinding = null
        fragment.requireBinding().recyclerView.requestDisallowInterceptTouchEvent(false)
        val adapter = second as ExploreAmReadingAdapter
        val record = adapter.getItem(pos) as MorningReadingRecord?
        val url = record?.getAudioUrl(side) ?: return
        // The old position is captured before it is overwritten, so the previously bound row can
        // be refreshed.
        val prevBound = fragment.readingViewModel().playingItem.position
        val boundChanged = pos != fragment.readingViewModel().playingItem.position ||
            side != fragment.readingViewModel().playingItem.audioIndex
        val playingItem = fragment.readingViewModel().playingItem
        // Progress is stored as value/valueTo. It is 0..1 when the slider starts at 0.
        playingItem.progress = slider.value / slider.valueTo
        playingItem.position = pos
        playingItem.audioIndex = side
        if (boundChanged) {
            fragment.readingAdapter().notifyItemChanged(prevBound)

// from line 824
        // Uncached audio is downloaded instead of played. Playback does not start from this
        // release.
        if (!AudioCache.getRecordFile(url).exists()) {
            fragment.readingViewModel().downloadAudio(AudioCache.getRecordFile(url), url)

// from line 830
        fragment.playbackJob = kotlinx.coroutines.i0.v(
            fragment.lifecycleScope, null, null,
            PlaybackSeekCoroutine(fragment, boundChanged, url, null), 3
        )

// from line 837
    fun pollHead(): Node? {
        val hd = first as Node?
        if (hd != null) {
            first = hd.next
            // When the last node is taken the tail is cleared too, so an empty queue always has
            // both ends null.
            if (first == null) {
                second = null

// from line 847
        return hd

// from line 850
    fun releaseLock(str: String) {
        val lockEntry = synchronized(this) {
            val hashMap = first as HashMap<String, Any?>
            val lockEntry2 = hashMap[str]
            Checks.checkNotNull(lockEntry2, "Argument must not be null")
            val entry = lockEntry2 as LockEntry
            // interestedThreads counts holders and waiters for this key. Releasing with a count
            // below 1 is a bookkeeping error.
            val i = entry.interestedThreads
            if (i < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: $str, interestedThreads: ${entry.interestedThreads}"
                )

// from line 864
            entry.interestedThreads = i - 1
            if (entry.interestedThreads == 0) {
                val remove = (first as HashMap<String, Any?>).remove(str) as LockEntry
                if (remove != entry) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: $entry, but actually removed: $remove, safeKey: $str"
                    )

// from line 872
                // An entry no longer in use is recycled into the pool, which holds at most 10
                // entries. Extras are dropped.
                val lockPool = second as LockPool
                synchronized(lockPool.pool) {
                    if (lockPool.pool.size < 10) {
                        lockPool.pool.offer(remove)

// from line 881
            entry

// from line 883
        // The lock is released after leaving this object's monitor, so releasing never happens
        // while the map is held.
        lockEntry.lock.unlock()

// from line 890
        @Throws(IOException::class)
        fun decodeAnimatedWebp(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: LoadOptions
        ): DrawableResource {
            val drawable = ImageDecoder.decodeDrawable(source, ImageDecoderListener(width, height, options))
            // Only an animated drawable is accepted. A still image from this source fails with
            // IOException.
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated webp, failing: $drawable")

// from line 903
            return DrawableResource(drawable, 2)

// from line 906
        /** Encodes each name as a quoted, escaped JSON string for prefix matching. */

// from line 908
        fun quoteAll(vararg ss: String): AdapterCallbackHandler {
            try {
                val buffer = Utf8Buffer()
                val byteStrings = Array(ss.size) { index ->
                    val name = ss[index]
                    val replacements = JsonEscapes.replacementChars
                    buffer.writeByte(34)
                    val length = name.length
                    var last = 0
                    for (i in 0 until length) {
                        val ch = name[i]
                        val replacement: String?
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code]
                            if (replacement == null) {

// from line 925
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {

// from line 931
                            replacement = "\\u2029"

// from line 933
                        if (last < i) {
                            buffer.writeUtf8Range(last, i, name)

// from line 936
                        buffer.writeUtf8(replacement)
                        last = i + 1

// from line 939
                    if (last < length) {
                        buffer.writeUtf8Range(last, length, name)

// from line 942
                    buffer.writeByte(34)
                    // Dropping the first byte leaves each stored string as the escaped name plus
                    // its closing quote, without the opening quote. Reading the whole size drains
                    // the shared buffer, so the next name starts empty.
                    buffer.readByte()
                    buffer.readByteString(buffer.size)

// from line 949
                // The names array is cloned, so later changes to the caller's array are not seen
                // here.
                return AdapterCallbackHandler(ss.clone(), ByteStringOptions.of(*byteStrings), 25)
            } catch (e: IOException) {
                // Writing to and reading from the in-memory buffer is treated as unable to fail,
                // so an IOException is rethrown as an error rather than declared.
                throw AssertionError(e)
