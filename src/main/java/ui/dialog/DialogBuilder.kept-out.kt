// First-commit text of DialogBuilder.kt that the build no longer uses, moved here verbatim and kept out
// of the build: parts nothing in the app reaches (library internals, older code since rewritten).
// Line numbers are the first commit's.

// from line 15
import http2.ConnectionShutdownException
import http2.ErrorCode
import http2.StreamResetException
import com.google.android.material.snackbar.ClickActionListener

// from line 23
import stream.BufferedSource
import detector.FinderPattern
import matrix.BitMatrix
import scanner.PatternListener
import http.ExchangeCodec
import java.io.IOException
import java.net.SocketException
import kotlin.math.abs

// from line 32
import okhttp3.internal.connection.ExchangeFinder
import okhttp3.internal.connection.RealCall
import okhttp3.internal.connection.ResponseBodySource
import okhttp3.internal.http.RealResponseBody
import okhttp3.internal.ws.RealWebSocket

// from line 39
 * One class serves four unrelated roles chosen by the constructor. Each role stores different
 * types in context, dlgView, view and lstener, so calling a method meant for another kind fails
 * with ClassCastException.

// from line 45
    // Which constructor built this instance: 0 agreement dialog, 1 menu dialog, 2 finder pattern search, 3 exchange

// from line 51
    var stateAtom: Boolean = false

// from line 53
    val dlgView: Any

// from line 55
    var view: Any? = null

// from line 57
    var lstener: Any? = null

// from line 62
        stateAtom = true
        this.dlgView = View.inflate(context, R.layout.dialog_agreement, null)

// from line 66
    constructor(context: BaseVBActivity) {

// from line 69
        stateAtom = true
        this.dlgView = View.inflate(context, R.layout.dialog_menu, null)

// from line 75
	 * dlgView collects the candidate centers. view is the one five-slot counts buffer that every
	 * cross-check pass reuses.

// from line 78
	constructor(image: BitMatrix, patternListener: PatternListener?) {
		kind = 2
		context = image
		dlgView = ArrayList<FinderPattern>()
		view = IntArray(5)
		lstener = patternListener

// from line 86
    constructor(
        call: RealCall,
        finder: ExchangeFinder,
        codec: ExchangeCodec

// from line 91
        kind = 3
        context = call
        dlgView = finder
        view = codec
        // lstener holds the connection here, and holds the dialog once createDialog runs.
        lstener = codec.connection

// from line 100
    fun createDialog(): AgreementDialog {
        // Keeps the created dialog in lstener, replacing whatever was stored there.
        return AgreementDialog(this, R.style.TransparentBackgroundDialogStyle)

// from line 104
                lstener = it

// from line 109
     * Whether at least three centers were confirmed and their module sizes agree within 5%.

// from line 111
    fun isConfident(): Boolean {
        val centers = dlgView as ArrayList<FinderPattern>
        val startSize = centers.size
        var sumEstModuleSize = 0.0f
        var confirmedCount = 0
        for (center in centers) {
            if (center.count >= 2) {
                confirmedCount++
                sumEstModuleSize += center.estimatedModuleSize

// from line 122
        if (confirmedCount < 3) {
            return false

// from line 125
        // The threshold allows total deviation up to 5% of the summed sizes. With three confirmed
        // centers of 10, 10 and 11, the sum is 31 and the allowed total is 1.55.
        val average = sumEstModuleSize / startSize
        var totalModuleSizeDeviation = 0.0f
        for (center in centers) {
            totalModuleSizeDeviation += abs(center.estimatedModuleSize - average)

// from line 132
        return totalModuleSizeDeviation <= 0.05f * sumEstModuleSize

// from line 135
    @Throws(SocketException::class)
    fun upgradeConnection(): RealWebSocket.Streams {
        val call = context as RealCall
        // A second upgrade on the same call throws IllegalStateException.
        check(!call.timeoutEarlyExit)
        call.timeoutEarlyExit = true
        // Leaves the call timeout now, so it cannot later cut off the long-lived web socket.
        call.timeout.exit()
        val result = view as ExchangeCodec
        val connection = result.connection

// from line 146
        val socket = connection.socket!!

// from line 148
        val source = connection.source!!

// from line 150
        val sink = connection.sink!!

// from line 152
        // Zero disables the read timeout, because the socket may stay idle between frames.
        socket.soTimeout = 0

// from line 155
        // The socket now belongs to the web socket streams, so the connection must not be handed
        // to other exchanges.
        connection.noNewExchanges()
        return object : RealWebSocket.Streams(true, source, sink) {
            override fun close() {
                // Closing the streams ends the exchange with both request and response marked
                // done.
                finishExchange(true, true, null)

// from line 169
    @Throws(IOException::class)
    fun openResponseBody(response: Response): RealResponseBody {
        val exchangeCodec = view as ExchangeCodec

// from line 173
			val headersState = response.header("Content-Type")
			val len = exchangeCodec.reportedContentLength(response)
			val readerSource = exchangeCodec.openResponseBodySource(response)
			val div = ResponseBodySource(this, readerSource, len)
			return RealResponseBody(headersState, len, BufferedSource(div))
        } catch (e: IOException) {
            // The failure is recorded on the connection first and then rethrown unchanged.
            onFailure(e)
            throw e

// from line 186
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder? {

// from line 189
            val result = view as ExchangeCodec
            // A null result passes through without being tagged with this exchange.
            return result.readResponseHeaders(expectContinue)?.apply {
                exchange = this@DialogBuilder

// from line 194
        } catch (e: IOException) {
            onFailure(e)
            throw e

// from line 200
    fun finishExchange(responseDone: Boolean, requestDone: Boolean, e: IOException?): IOException? {
        if (e != null) {
            // The failure must be recorded before messageDone runs, so connection state is updated
            // first.
            onFailure(e)

// from line 206
        val call = context as RealCall
        return call.messageDone(this, requestDone, responseDone, e)

// from line 210
    fun onFailure(e: IOException) {
        stateAtom = true
        (dlgView as ExchangeFinder).trackFailure(e)
        val connection = (view as ExchangeCodec).connection
        val call = context as RealCall
        // Locks the connection because its failure counters are shared with other calls.
        synchronized(connection) {
            if (e is StreamResetException) {
                if (e.errorCode == ErrorCode.REFUSED_STREAM) {
                    // A single refused stream is tolerated. The second one retires the connection
                    // and counts a route failure.
                    connection.refusedStreamCount++
                    if (connection.refusedStreamCount > 1) {
                        connection.noNewExchanges = true
                        connection.routeFailureCount++

// from line 226
                } else if (e.errorCode != ErrorCode.CANCEL || !call.isCanceled()) {
                    connection.noNewExchanges = true
                    connection.routeFailureCount++

// from line 230
            } else if (connection.http2Connection == null || e is ConnectionShutdownException) {
                connection.noNewExchanges = true
                // A route is marked failed only if the connection never completed an exchange.
                if (connection.successCount == 0) {
                    connection.connectFailed(call.client, connection.route, e)
                    connection.routeFailureCount++

// from line 241
    fun showButton(content: String, color: Int?, action: (() -> Any?)?) {
        val button = (dlgView as View).findViewById<Button>(R.id.button)

// from line 244
        (this.view as Int?)?.let {

// from line 250
        button.setOnClickListener(ClickActionListener(action, this, 24))

// from line 255
    fun addButtons(buttonStates: MutableList<*>,fn: Function2<*, *, *>) {
        val llButton = (dlgView as View).findViewById<LinearLayoutCompat>(R.id.ll_button)

// from line 258
            val bt = any as ButtonState
            val activity = context as BaseVBActivity

// from line 265
                )

// from line 274
                )

// from line 278
                (this@DialogBuilder.view as Int?)?.let {

// from line 291
    fun showMessage(msg: String) {
        val tv = (dlgView as View).findViewById<TextView>(R.id.tv_mes)!!

// from line 295
        (this.view as Int?)?.let {

// from line 301
        (dlgView as View).findViewById<TextView>(R.id.tv_mes).setTextSize(

// from line 304
        )

// from line 307
    fun showTitle(title: String) {
        val tv = (dlgView as View).findViewById<TextView>(R.id.tv_title)!!

// from line 312
        (this.view as Int?)?.let {

// from line 317
    fun clearCounts(): IntArray {
        // Returns the same shared array, not a copy. Any counts obtained from an earlier pass are
        // wiped.
        val counts = view as IntArray
        counts[0] = 0
        counts[1] = 0
        counts[2] = 0
        counts[3] = 0
        counts[4] = 0
        return counts

// from line 330
     * Cross-checks the run that ends at column [endJ] on row [startI] vertically, then horizontally and,
     * when [checkDiagonal] is set, diagonally. A confirmed center is merged into a nearby known center
     * or added as a new one.
     *
     * @return true 表示找到了一个 finder pattern 中心点

// from line 336
    fun findPattern(
        stateCount: IntArray,
        startI: Int,
        endJ: Int,
        checkDiagonal: Boolean
    ): Boolean {
        val stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4]
        // Maps the horizontal run to the column of its middle black block.
        val centerJ = centerOfRun(stateCount, endJ).toInt()
        var maxCount = stateCount[2]
        val image = context as BitMatrix
        val maxI = image.height
        // 初始化 五个黑白块的数组
        val verticalCount = clearCounts()
        // Start counting up from center
        var up = startI
        // The upward walk covers the center block, then the white block, then the outer black
        // block. If it runs off the image, the result is rejected.
        while (up >= 0 && image.get(centerJ, up)) {
            verticalCount[2]++
            up--

// from line 358
        if (up < 0) {
            return false

// from line 361
        while (up >= 0 && !image.get(centerJ, up) && verticalCount[1] <= maxCount) {
            verticalCount[1]++
            up--

// from line 365
        if (up < 0 || verticalCount[1] > maxCount) {
            return false

// from line 368
        while (up >= 0 && image.get(centerJ, up) && verticalCount[0] <= maxCount) {
            verticalCount[0]++
            up--

// from line 372
        if (verticalCount[0] > maxCount) {
            return false

// from line 375
        // Now also count down from center
        var down = startI + 1
        while (down < maxI && image.get(centerJ, down)) {
            verticalCount[2]++
            down++

// from line 381
        if (down == maxI) {
            return false

// from line 384
        while (down < maxI && !image.get(centerJ, down) && verticalCount[3] < maxCount) {
            verticalCount[3]++
            down++

// from line 388
        if (down == maxI || verticalCount[3] >= maxCount) {
            return false

// from line 391
        while (down < maxI && image.get(centerJ, down) && verticalCount[4] < maxCount) {
            verticalCount[4]++
            down++

// from line 395
        if (verticalCount[4] >= maxCount) {
            return false

// from line 399
        // If we found a finder-pattern-like section, but its size is more than 40% different than
        // the original, assume it's a false positive
        val stateCountVariance = abs(verticalCount[0] + verticalCount[1] + verticalCount[2] + verticalCount[3] + verticalCount[4] - stateCountTotal)
        // Rejects the candidate when the vertical total differs from the horizontal total by 40%
        // or more. For a total of 35, a difference of 14 or more fails.
        if (stateCountVariance * 5 >= stateCountTotal * 2 || !matchesRatio(verticalCount)) {
            return false

// from line 407
        // middleI must be computed before clearCounts, because the horizontal pass overwrites
        // verticalCount.
        val middleI = centerOfRun(verticalCount, down)

// from line 411
        // Re-check horizontally through the vertical center
        val centerI = middleI.toInt()
        maxCount = stateCount[2]
        val horizontalCount = clearCounts()
        val maxJ = image.width
        var middleJ = Float.NaN
        var left = centerJ
        while (left >= 0 && image.get(left, centerI)) {
            horizontalCount[2]++
            left--

// from line 422
        if (left >= 0) {
            while (left >= 0 && !image.get(left, centerI) && horizontalCount[1] <= maxCount) {
                horizontalCount[1]++
                left--

// from line 427
            if (left >= 0 && horizontalCount[1] <= maxCount) {
                while (left >= 0 && image.get(left, centerI) && horizontalCount[0] <= maxCount) {
                    horizontalCount[0]++
                    left--

// from line 432
                if (horizontalCount[0] <= maxCount) {
                    var right = centerJ + 1
                    while (right < maxJ && image.get(right, centerI)) {
                        horizontalCount[2]++
                        right++

// from line 438
                    if (right != maxJ) {
                        while (right < maxJ && !image.get(right, centerI) && horizontalCount[3] < maxCount) {
                            horizontalCount[3]++
                            right++

// from line 443
                        if (right != maxJ && horizontalCount[3] < maxCount) {
                            while (right < maxJ && image.get(right, centerI) && horizontalCount[4] < maxCount) {
                                horizontalCount[4]++
                                right++

// from line 448
                            if (horizontalCount[4] < maxCount) {
                                // Here the size may differ from the original by less than 20%
                                val stateCountVariance2 = abs(horizontalCount[0] + horizontalCount[1] + horizontalCount[2] + horizontalCount[3] + horizontalCount[4] - stateCountTotal)
                                // The horizontal re-check is stricter and requires less than 20%
                                // difference. For a total of 35, the difference must be 6 or less.
                                if (stateCountVariance2 * 5 < stateCountTotal && matchesRatio(horizontalCount)) {
                                    middleJ = centerOfRun(horizontalCount, right)

// from line 462
        // NaN means one of the horizontal steps failed.
        if (middleJ.isNaN()) {
            return false

// from line 467
        if (checkDiagonal) {
            // Walk the diagonal from top-left to bottom-right through the center
            val newCenterJ = middleJ.toInt()
            maxCount = stateCount[2]
            val diagonalCount = clearCounts()
            var step = 0
            while (centerI >= step && newCenterJ >= step && image.get(newCenterJ - step, centerI - step)) {
                diagonalCount[2]++
                step++

// from line 477
            if (centerI < step || newCenterJ < step) {
                return false

// from line 480
            while (centerI >= step && newCenterJ >= step && !image.get(newCenterJ - step, centerI - step) && diagonalCount[1] <= maxCount) {
                diagonalCount[1]++
                step++

// from line 484
            if (centerI < step || newCenterJ < step || diagonalCount[1] > maxCount) {
                return false

// from line 487
            while (centerI >= step && newCenterJ >= step && image.get(newCenterJ - step, centerI - step) && diagonalCount[0] <= maxCount) {
                diagonalCount[0]++
                step++

// from line 491
            if (diagonalCount[0] > maxCount) {
                return false

// from line 494
            step = 1
            while (centerI + step < maxI && newCenterJ + step < maxJ && image.get(newCenterJ + step, centerI + step)) {
                diagonalCount[2]++
                step++

// from line 499
            if (centerI + step >= maxI || newCenterJ + step >= maxJ) {
                return false

// from line 502
            while (centerI + step < maxI && newCenterJ + step < maxJ && !image.get(newCenterJ + step, centerI + step) && diagonalCount[3] < maxCount) {
                diagonalCount[3]++
                step++

// from line 506
            if (centerI + step >= maxI || newCenterJ + step >= maxJ || diagonalCount[3] >= maxCount) {
                return false

// from line 509
            while (centerI + step < maxI && newCenterJ + step < maxJ && image.get(newCenterJ + step, centerI + step) && diagonalCount[4] < maxCount) {
                diagonalCount[4]++
                step++

// from line 513
            // The diagonal pass rejects only when its total differs by at least twice the original
            // total, or when the 1:1:3:1:1 ratio fails.
            if (diagonalCount[4] >= maxCount ||
                abs(diagonalCount[0] + diagonalCount[1] + diagonalCount[2] + diagonalCount[3] + diagonalCount[4] - stateCountTotal) >= stateCountTotal * 2 ||
                !matchesRatio(diagonalCount)

// from line 523
        // The pattern spans 1+1+3+1+1 = 7 modules. A total of 35 pixels gives a module size of
        // 5.0.
        val estimatedModuleSize = stateCountTotal / 7.0f
        val possibleCenters = dlgView as ArrayList<FinderPattern>
        var index = 0
        while (index < possibleCenters.size) {
            val center = possibleCenters[index]
            // Look for about the same center and module size:
            if (abs(middleI - center.y) <= estimatedModuleSize && abs(middleJ - center.x) <= estimatedModuleSize) {
                val moduleSizeDiff = abs(estimatedModuleSize - center.estimatedModuleSize)
                if (moduleSizeDiff <= 1.0f || moduleSizeDiff <= center.estimatedModuleSize) {
                    // Average the known center with the new one, weighted by how often it was seen
                    val combinedCount = center.count + 1
                    // Merges as a running average weighted by the sighting count. A center at x 10
                    // seen twice, plus a new x of 13, gives (20 + 13) / 3 = 11.
                    possibleCenters[index] = FinderPattern(
                        (center.x * center.count + middleJ) / combinedCount,
                        (center.y * center.count + middleI) / combinedCount,
                        (center.count * center.estimatedModuleSize + estimatedModuleSize) / combinedCount,
                        combinedCount
                    )
                    return true

// from line 547
            index++

// from line 549
        val point = FinderPattern(middleJ, middleI, estimatedModuleSize, 1)
        possibleCenters.add(point)
        (this.lstener as PatternListener?)?.onPatternFound(point)
        return true

// from line 565
            showButton((context as Context).getString(id), null, action)

// from line 569
         * Center of the run that ends at [end], taken from the last three counts.

// from line 572
        fun centerOfRun(result: IntArray, end: Int): Float {
            // Steps back over the last two blocks and then half the middle one. With end 20 and
            // counts [..,..,6,2,2], this gives 20 - 2 - 2 - 3 = 13.0.
            return end - result[4] - result[3] - result[2] / 2.0f

// from line 588
            showButton(mainButtonText, buttonTextColor, action)

// from line 592
		fun matchesRatio(stateCount: IntArray): Boolean {
			var totalCount = 0
			for (index in 0 until 5) {
				val count = stateCount[index]
				// An empty block can never match the pattern.
				if (count == 0) {

// from line 600
				totalCount += count

// from line 602
			// Needs at least one pixel per module
			if (totalCount < 7) {

// from line 606
			val moduleSize = totalCount / 7.0f
			val maxVariance = moduleSize / 2.0f
			// Allow less than 50% variance from 1-1-3-1-1 proportions
			return abs(moduleSize - stateCount[0]) < maxVariance && abs(moduleSize - stateCount[1]) < maxVariance && abs(3.0f * moduleSize - stateCount[2]) < 3.0f * maxVariance && abs(moduleSize - stateCount[3]) < maxVariance && abs(moduleSize - stateCount[4]) < maxVariance
