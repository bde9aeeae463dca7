// First-commit text of EventSink.kt that the build no longer uses, moved here verbatim and kept out
// of the build: parts nothing in the app reaches (library internals, older code since rewritten).
// Line numbers are the first commit's.

// from line 3
import android.app.KeyguardManager

// from line 6
import android.content.IntentFilter

// from line 8
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings

// from line 17
import com.alipay.apmobilesecuritysdk.face.APSecuritySdk

// from line 19
import com.dorrinia.tantalk.core.widget.calendarview.BaseWeekView
import com.dorrinia.tantalk.core.widget.calendarview.CalendarDate

// from line 22
import com.dorrinia.tantalk.core.widget.calendarview.WeekBar
import com.dorrinia.tantalk.core.widget.calendarview.WeekViewPager

// from line 25
import calendar.widget.internal.CalendarController

// from line 27
import adapter.NestedLoader
import cache.ValueCache

// from line 30
import compat.ReceiverCompat
import cpu.CpuUsage
import cpu.ValueListener
import defaults.SharedValues
import ecc.DecodeException
import ecc.GaloisField
import encoder.DataWriter
import encoder.WriteOptions
import linkedlist.ListNode
import loader.Loader
import loader.LoaderFactory
import loader.LoaderOptions
import loader.LoaderRegistry
import loader.SizedCache
import loader.TypedLoader
import packet.PacketHeader
import poly.Polynomial
import pool.ByteArrayPool
import random.RandomSource
import registry.JobRegistry
import store.ContextStore
import task.TaskDefinition
import tasks.TaskScheduler

// from line 54
import io.ktor.http.d0_2
import io.ktor.http.e0_2
import io.ktor.http.h
import io.ktor.http.i_2
import io.ktor.util.u_2

// from line 60
import java.io.BufferedReader

// from line 62
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.Inet4Address
import java.net.NetworkInterface
import java.nio.channels.FileChannel

// from line 73
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.LinkedHashSet

// from line 77
import java.util.Optional

// from line 79
import kotlinx.coroutines.y1_2

// from line 81
import okhttp3.i0

// from line 83
import org.json.JSONArray

// from line 87
import retrofit2.k_2

// from line 89
class EventSink : i_2, d0_2, LoaderFactory, DataWriter<InputStream>, k_2<i0, Optional<Any>>, ValueListener {

// from line 92
    var miMaContext: Any? = null

// from line 95
    val innerType: Int

// from line 97
    constructor(type: Int, flag: Boolean) {
        innerType = type

// from line 101
    constructor(obj: Any?, type: Int) {
        innerType = type
        this.miMaContext = obj

// from line 106
    constructor(type: Int) {
        innerType = type
        // Types without a case here get a JobRegistry.
        when (type) {
            9 -> miMaContext = SharedValues.DEFAULT
            10 -> miMaContext = okhttp3.internal.connection.o_2(TaskScheduler.shared)
            11 -> miMaContext = LinkedHashSet<Any>()
            12 -> miMaContext = LoaderOptions(7)
            13 -> miMaContext = SizedCache(500L)
            // Type 17 wraps a type-13 instance, whose context is a SizedCache of size 500.
            17 -> miMaContext = EventSink(13)
            28 -> miMaContext = LinkedHashMap<String, String>()
            else -> miMaContext = JobRegistry()

// from line 123
     * Expects [[key, value], ...]. Parsing stops silently at the first malformed entry and keeps
     * the pairs read so far.

// from line 126
    constructor(str: String) {
        innerType = 28
        miMaContext = LinkedHashMap<String, String>()
        try {
            val json = JSONArray(str)
            for (i in 0 until json.length()) {
                val jsonArray = json.getJSONArray(i)
                (miMaContext as MutableMap<String, String>).put(
                    jsonArray.getString(0),
                    jsonArray.getString(1)
                )

// from line 138
        } catch (_: Throwable) {

// from line 142
    constructor(context: Context) {
        innerType = 7
        miMaContext = ContextStore(context, 2)

// from line 147
    override fun entries(): Set<Map.Entry<String, List<String>>> {
        return (com.bumptech.glide.f_2.e(miMaContext as e0_2) as u_2).entries()

// from line 152
     * Inverse of the string constructor. Insertion order is kept, and any failure yields "[]".

// from line 154
    fun toJsonString(): String {
        try {
            val json = JSONArray()
            for ((key, value) in (miMaContext as MutableMap<String, String>)) {
                val json2 = JSONArray()
                json2.put(key).put(value)
                json.put(json2)

// from line 162
            return json.toString()
        } catch (_: Throwable) {

// from line 165
        return JSONArray().toString()

// from line 168
    @Throws(IOException::class)
    fun getChannel2(): FileChannel {
        // Type 15 holds a File. Every other type is expected to hold a ParcelFileDescriptor.
        if (this.innerType == 15) {
            return FileInputStream((miMaContext as File)).getChannel()

// from line 174
        val fd = miMaContext as ParcelFileDescriptor
        // A stat size of -1 means the descriptor is not a regular file. It is closed here because
        // the caller never receives it.
        if (fd.getStatSize() == -1L) {
            fd.close()
            throw IllegalArgumentException("Not a file: $fd")

// from line 181
        return ParcelFileDescriptor.AutoCloseInputStream(fd).getChannel()

// from line 184
    // Reed-Solomon decoding: corrects the given vector in place using i check symbols.
    @Throws(DecodeException::class)
    fun decode(vector: IntArray, i: Int) {
        // Leading zero coefficients are dropped only for evaluating syndromes. Corrections are
        // applied to the caller's array, and positions are counted from its full length. An
        // all-zero vector becomes the single coefficient 0.
        var stripped = vector
        if (vector.size == 0) {
            throw IllegalArgumentException()
        } else {
            val vectorLen = vector.size
            if (vectorLen > 1 && vector[0] == 0) {
                var firstNonZero = 1
                while (firstNonZero < vectorLen && vector[firstNonZero] == 0) {
                    firstNonZero++

// from line 201
                if (firstNonZero == vectorLen) {
                    stripped = intArrayOf(0)
                } else {
                    val p = vectorLen - firstNonZero //lenPolyNew
                    val newVector = IntArray(p)
                    System.arraycopy(vector, firstNonZero, newVector, 0, p)
                    stripped = newVector

// from line 211
            // Syndromes are stored highest power first: the value for step j goes to index i - 1 -
            // j.
            val syndrome = IntArray(i) //synLen
            // Stays true only while every syndrome is zero. In that case the vector is returned
            // unchanged.
            var error = true

// from line 218
            var gf: GaloisField
            var coef: Int
            var ki: Int
            var j = 0
            while (true) {
                gf = this.miMaContext as GaloisField
                if (j >= i) {
                    break

// from line 227
                ki = gf.generatorBase + j
                val point = gf.expTable[ki]
                // Evaluating at 0 leaves only the constant term, which is the last element.
                if (point == 0) {
                    coef = stripped[stripped.size - 1]
                } else if (point == 1) {
                    coef = 0
                    for (ch in stripped) {
                        coef = coef xor ch

// from line 237
                } else {
                    // Horner's rule from the highest coefficient down.
                    coef = stripped[0]
                    var ch = 1
                    while (ch < stripped.size) {
                        coef = gf.multiply(point, coef) xor stripped[ch]
                        ch++

// from line 247
                syndrome[i - 1 - j] = coef
                if (coef != 0) {
                    error = false

// from line 251
                j++

// from line 254
            if (!error) {
                // Extended Euclid on x^i and the syndrome polynomial. It stops once the
                // remainder's degree falls below i / 2. With i = 4 check symbols it stops below
                // degree 2, so at most 2 errors can be located.
                var current = Polynomial(gf, syndrome)
                if (i < 0) {
                    throw IllegalArgumentException()

// from line 262
                val monomialCoefficients = IntArray(i + 1)
                monomialCoefficients[0] = 1
                var last = Polynomial(gf, monomialCoefficients)
                if (last.degree() < current.degree()) {
                    val swap = last
                    last = current
                    current = swap

// from line 271
                var baseLast = gf.zero
                var coefCur = gf.one

// from line 274
                while (current.degree() >= i / 2) {
                    if (current.isZero()) {
                        throw DecodeException("r_{i-1} was zero")

// from line 279
                    val cDi = gf.inverse(current.coefficient(current.degree()))
                    var baseR = gf.zero
                    // Long division of last by current. baseR collects the quotient, and last ends
                    // as the remainder.
                    while (last.degree() >= current.degree() && !last.isZero()) {
                        val degreeDiff = last.degree() - current.degree()
                        val scale = gf.multiply(last.coefficient(last.degree()), cDi)
                        if (degreeDiff < 0) {
                            throw IllegalArgumentException()

// from line 289
                        val monomial = if (scale == 0) {
                            gf.zero
                        } else {
                            val monomialCoef = IntArray(degreeDiff + 1)
                            monomialCoef[0] = scale
                            Polynomial(gf, monomialCoef)

// from line 296
                        baseR = baseR.addOrSubtract(monomial)
                        if (degreeDiff < 0) {
                            throw IllegalArgumentException()

// from line 300
                        val currentField = current.field as GaloisField
                        val shifted = if (scale == 0) {
                            currentField.zero
                        } else {
                            val currentCoef = current.coefficients as IntArray
                            val currentLen = currentCoef.size
                            val product = IntArray(degreeDiff + currentLen)
                            for (k in 0 until currentLen) {
                                product[k] = currentField.multiply(currentCoef[k], scale)

// from line 310
                            Polynomial(currentField, product)

// from line 312
                        last = last.addOrSubtract(shifted)

// from line 315
                    val coefField = coefCur.field as GaloisField
                    val quotientField = baseR.field as GaloisField
                    if (quotientField != coefField) {
                        throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")

// from line 320
                    val product = if (!baseR.isZero() && !coefCur.isZero()) {
                        val quotientCoef = baseR.coefficients as IntArray
                        val quotientLen = quotientCoef.size
                        val coefCurCoef = coefCur.coefficients as IntArray
                        val coefCurLen = coefCurCoef.size
                        val productCoef = IntArray(quotientLen + coefCurLen - 1)
                        for (a in 0 until quotientLen) {
                            val aCoef = quotientCoef[a]
                            for (b in 0 until coefCurLen) {
                                productCoef[a + b] = productCoef[a + b] xor quotientField.multiply(aCoef, coefCurCoef[b])

// from line 332
                        Polynomial(quotientField, productCoef)
                    } else {
                        quotientField.zero

// from line 336
                    // New locator = quotient * current locator + previous locator. Addition and
                    // subtraction are both XOR in this field.
                    val temp = product.addOrSubtract(baseLast)
                    if (last.degree() >= current.degree()) {
                        throw IllegalStateException("Division algorithm failed to reduce polynomial?")

// from line 342
                    val swap = last
                    last = current
                    current = swap
                    baseLast = coefCur
                    coefCur = temp

// from line 349
                // Both polynomials are scaled by the inverse of the locator's constant term so
                // that it becomes 1. A zero constant term cannot be normalised.
                val sigma = coefCur.coefficient(0)
                if (sigma == 0) {
                    throw DecodeException("sigmaTilde(0) was zero")

// from line 356
                val sigmaw = arrayOfNulls<Polynomial>(2)

// from line 358
                val factor = gf.inverse(sigma)
                sigmaw[0] = coefCur.multiply(factor)
                sigmaw[1] = current.multiply(factor)

// from line 362
                val sigmaThird = sigmaw[0]!!
                val sigmaTildeW = sigmaw[1]!!

// from line 365
                val thirdJ = sigmaThird.degree()

// from line 367
                val errorLocations: IntArray
                // A degree-1 locator gives its single location directly, with no root search.
                if (thirdJ == 1) {
                    errorLocations = intArrayOf(sigmaThird.coefficient(1))
                } else {
                    errorLocations = IntArray(thirdJ)
                    var found = 0
                    var j1 = 1
                    // Chien search over every nonzero field element. Each root's inverse is an
                    // error location, and the number of roots found must equal the locator degree.
                    while (j1 < gf.size && found < thirdJ) {
                        if (sigmaThird.evaluateAt(j1) == 0) {
                            errorLocations[found] = gf.inverse(j1)
                            found++

// from line 382
                        j1++

// from line 384
                    if (found != thirdJ) {
                        throw DecodeException("Error locator degree does not match number of roots")

// from line 389
                val errLocLen = errorLocations.size
                val errorSolution = IntArray(errLocLen)
                for (k in 0 until errLocLen) {
                    val lo = gf.inverse(errorLocations[k])
                    var u = 1

// from line 395
                    for (u0 in 0 until errLocLen) {
                        if (k != u0) {
                            val diff1 = gf.multiply(errorLocations[u0], lo)
                            // Flipping the low bit adds 1 in characteristic 2, so this forms 1 +
                            // X_j / X_k for the Forney denominator.
                            val diff = if ((diff1 and 1) == 0) {
                                diff1 or 1
                            } else {
                                diff1 and 1.inv()

// from line 406
                            u = gf.multiply(u, diff)

// from line 409
                    // Forney's formula gives the error magnitude. It is scaled once more by the
                    // location when the generator base is nonzero.
                    errorSolution[k] = gf.multiply(sigmaTildeW.evaluateAt(lo), gf.inverse(u))
                    if (gf.generatorBase != 0) {
                        errorSolution[k] = gf.multiply(errorSolution[k], lo)

// from line 417
                for (j2 in errorLocations.indices) {
                    val location = errorLocations[j2]
                    if (location == 0) {
                        throw IllegalArgumentException()

// from line 422
                    // The log of the location counts from the end of the vector. A log past the
                    // front means the decode cannot be trusted.
                    val vecPos = vector.size - 1 - gf.logTable[location]
                    if (vecPos < 0) {
                        throw DecodeException("Bad error location")

// from line 428
                    vector[vecPos] = vector[vecPos] xor errorSolution[j2]

// from line 434
    override fun onValue(value: String) {
        val usage = miMaContext as CpuUsage
        try {
            // Text that is not a number leaves the last usage unchanged.
            val parseFloat = value.toFloat()
            // The core count is looked up only once. If the directory cannot be listed it falls
            // back to 1.
            if (usage.coreCount <= 0) {
                val length = try {
                    File("/sys/devices/system/cpu/").listFiles(com.blankj.utilcode.util.e_2(2))!!.size
                } catch (e: Exception) {
                    1

// from line 447
                usage.coreCount = length

// from line 449
            // Spreads total usage over the cores: 200 reported with 4 cores gives 50.
            usage.usage = parseFloat * 1.0f / usage.coreCount

// from line 455
    override fun b(name: String, values: Iterable<String>) {
        val name_ = io.ktor.http.e_2.f(name, false)
        (miMaContext as e0_2).b(
            name_,
            values.map { io.ktor.http.e_2.f(it, true) })

// from line 462
    override fun c(name: String): List<String>? {
        val name_ = io.ktor.http.e_2.f(name, false)
        return (miMaContext as e0_2).c(name_)
            ?.map { io.ktor.http.e_2.e(it, 0, 0, 11) }

// from line 468
    override fun build(registry: LoaderRegistry): Loader {
        // Types other than 12 cast the context to EventSink. The int constructor sets that only
        // for type 17.
        return when (this.innerType) {
            12 -> TypedLoader(miMaContext as LoaderOptions, 1)
            else -> NestedLoader(miMaContext as EventSink)

// from line 477
    override fun e(rs: i0): Optional<Any> = Optional.ofNullable((miMaContext as k_2<i0, Any>).e(rs))

// from line 479
    override fun write(data: InputStream, file: File, optionsVar: WriteOptions): Boolean {
        val pool = miMaContext as ByteArrayPool
        // The 64 KiB buffer is borrowed from the pool and handed back on every exit path. An
        // IOException reports false, and any other throwable propagates after cleanup.
        val buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            var temp: Int
            while (data.read(buffer).also { temp = it } != -1) {
                fos.write(buffer, 0, temp)

// from line 491
            fos.close()
        } catch (_: IOException) {
            try {
                fos?.close()
            } catch (_: IOException) {

// from line 497
            pool.put(buffer)
            return false

// from line 500
            try {
                fos?.close()
            } catch (_: IOException) {

// from line 504
            pool.put(buffer)
            throw e

// from line 507
        try {
            fos?.close()
        } catch (_: IOException) {

// from line 511
        pool.put(buffer)
        return true

// from line 515
    override fun names(): Set<String> {
        val names = (miMaContext as e0_2).a.keys
        return names.mapTo(LinkedHashSet()) {
            io.ktor.http.e_2.e(it, 0, 0, 15)

// from line 522
    override fun a(route: h): Boolean {
        return route.k(this.miMaContext as h)

// from line 526
    fun cancelChildren(definition: TaskDefinition) {
        val element: ListNode? = (miMaContext as JobRegistry).jobFor(definition) as y1_2?
        if (element != null) {
            var node = element.next() as ListNode
            while (node != element) {
                node = node.nextNode()

// from line 536
    fun onCalendarSelect(calendar: CalendarDate, isClick: Boolean) {
        val yearT = calendar.year
        (miMaContext as CalendarView).let {
            val delegate: CalendarController = it.delegate
            // Runs when the date lies in a different month from the current date, or when the
            // month pager already shows the current month.
            if (yearT != delegate.currentDate.year || calendar.month != delegate.currentDate.month || it.monthPager.currentItem == delegate.currentMonthIndex) {
                delegate.indexDate = calendar
                // Outside mode 0 only a click changes the selection. Other calls move just the
                // index date.
                if (delegate.selectMode == 0 || isClick) {
                    delegate.selectedDate = calendar

// from line 550
                it.weekPager.selectDate(calendar)
                it.monthPager.refreshSelection()

// from line 553
                val realWeekBar: WeekBar? = it.weekBar
                if (realWeekBar != null && (delegate.selectMode == 0 || isClick)) {
                    realWeekBar.onDateSelected(calendar, delegate.weekStart)

// from line 561
    fun scrollToDate(calendar: CalendarDate, isClick: Boolean) {
        (miMaContext as CalendarView).let {
            val delegate: CalendarController = it.delegate
            delegate.indexDate = calendar
            if (delegate.selectMode == 0 || isClick || calendar == delegate.selectedDate) {
                delegate.selectedDate = calendar

// from line 569
            // Month page index = (year - minYear) * 12 + month - minYearMonth. With minYearMonth
            // 1, month 3 of the year after minYear gives 12 + 3 - 1 = 14.
            val yearOffset = (calendar.year - delegate.minYear) * 12
            val delta = delegate.indexDate.month + yearOffset - delegate.minYearMonth
            val weekPager: WeekViewPager = it.weekPager
            // In the non-default modes, week pages whose items lack the selected date drop their
            // highlight and redraw.
            if (weekPager.delegate.selectMode != 0) {
                for (i in 0 until weekPager.childCount) {
                    val child = weekPager.getChildAt(i) as BaseWeekView
                    if (!child.items.contains(child.delegate.selectedDate)) {
                        child.selectedIndex = -1
                        child.invalidate()

// from line 585
            // Jumps straight to the page without animation.
            it.monthPager.setCurrentItem(delta, false)

// from line 588
            it.monthPager.refreshSelection()
            val realWeekBar: WeekBar? = it.weekBar
            if (realWeekBar != null && (delegate.selectMode == 0 || isClick || delegate.indexDate == delegate.selectedDate)) {
                realWeekBar.onDateSelected(calendar, delegate.weekStart)

// from line 596
    fun getIpAddress(): String {
        // The first result, including an empty one, is cached under "ip" and returned on later
        // calls.
        val alipayIp = ValueCache.get("ip")
        if (alipayIp != null) {
            return alipayIp

// from line 604
        // Returns "" in the background without caching, so a later foreground call still looks up
        // the address.
        if ((miMaContext as APSecuritySdk).isBackgroundRunning) {
            return ""

// from line 610
        var ip: String? = null
        try {
            val iterator = NetworkInterface.getNetworkInterfaces()

// from line 614
            // Takes the first non-loopback IPv4 address in interface enumeration order.
            while (iterator.hasMoreElements() && ip == null) {
                for (enumIpAddr in iterator.nextElement().inetAddresses) {
                    if (!enumIpAddr.isLoopbackAddress && enumIpAddr is Inet4Address) {
                        ip = enumIpAddr.hostAddress.toString()
                        break

// from line 623
        } catch (_: Throwable) {

// from line 627
        val result = ip ?: ""
        ValueCache.put("ip", result)
        return result

// from line 642
        try {

// from line 663
        val DEFAULT: EventSink = EventSink(6, false)

// from line 666
        @Throws(UnsupportedEncodingException::class)
        fun createPacket(
            destinationAddress: String,
            destinationPort: Long,
            akeNeighbor: PacketHeader,
            shortCode: Short,
            openCode: TaskDefinition
        ): EventSink {
            // Layout: version(1) address(2) port(8, low byte first) random(2) type(1) flag(1)
            // key(n) code(2, low byte first) random(2) zero(1) random(4). That makes 24 + n bytes
            // in total.
            val version = byteArrayOf(1)
            // Only the low 8 bits of the first two characters are kept. A shorter address throws.
            val addressBytes = byteArrayOf(
                (destinationAddress[0].code and 0xff).toByte(),
                (destinationAddress[1].code and 0xff).toByte()
            )
            val portBytes = byteArrayOf(
                destinationPort.toByte(),
                (destinationPort shr 8).toByte(),
                (destinationPort shr 16).toByte(),
                (destinationPort shr 24).toByte(),
                (destinationPort shr 32).toByte(),
                (destinationPort shr 40).toByte(),
                (destinationPort shr 48).toByte(),
                (destinationPort shr 56).toByte()
            )
            val randomHead = ByteArray(2)
            RandomSource.secureRandom().nextBytes(randomHead)
            // Must run before the type, flag and key bytes are read.
            akeNeighbor.prepare()
            val typeBytes = byteArrayOf(akeNeighbor.typeByte)
            val flagBytes = byteArrayOf(akeNeighbor.flagByte)
            val keyBytes = akeNeighbor.keyBytes.clone()
            val codeBytes = byteArrayOf(shortCode.toByte(), (shortCode.toInt() shr 8).toByte())
            val randomMiddle = ByteArray(2)
            RandomSource.secureRandom().nextBytes(randomMiddle)
            val empty = ByteArray(0)
            val zero = byteArrayOf(0)
            val emptyCopy = empty.clone()
            val randomTail = ByteArray(4)
            RandomSource.secureRandom().nextBytes(randomTail)
            val parts = arrayOf(
                version, addressBytes, portBytes, randomHead, typeBytes, flagBytes,
                keyBytes, codeBytes, randomMiddle, zero, emptyCopy, randomTail
            )
            var total = 0
            for (part in parts) {
                total += part.size

// from line 716
            var result: ByteArray? = null
            var offset = 0
            for (part in parts) {
                if (result == null) {
                    // The first part is copied into an array of the full size, and later parts
                    // follow at a running offset. With a 16-byte key, total = 40.
                    result = Arrays.copyOf(part, total)
                    offset = part.size
                } else {
                    System.arraycopy(part, 0, result, offset, part.size)
                    offset += part.size

// from line 729
            return EventSink(result, 24)

// from line 733
        fun lacksPermission(context: Context, str: String) =
            context.packageManager.checkPermission(str, context.packageName) !=
                    PackageManager.PERMISSION_GRANTED

// from line 738
        fun getInternalFreeSpace(): String {
            var space = 0L
            try {
                val statFs = StatFs(Environment.getDataDirectory().path)
                // Converted to Long before multiplying, so large volumes do not overflow Int.
                // Failure reports 0.
                val blockSize = statFs.blockSize.toLong()
                space = statFs.availableBlocks * blockSize
            } catch (ex: Throwable) {

// from line 748
            return android.support.v4.media.g.m(space, "")

// from line 752
        fun getSdcardFreeSpace(): String {
            var space = 0L
            try {
                val statfs = StatFs("/sdcard")
                // Same Long arithmetic as the internal figure, and 0 when /sdcard cannot be read.
                space = statfs.blockSize.toLong() * statfs.availableBlocks
            } catch (_: Throwable) {

// from line 762
            return android.support.v4.media.g.m(space, "")

// from line 766
        fun getAirplaneMode(context: Context): String {
            val state = try {
                Settings.System.getInt(context.contentResolver, "airplane_mode_on", 0)
            } catch (ex: Throwable) {
                0

// from line 773
            return if (state == 1)
                "1"
            else
                "0"

// from line 780
        fun getVolumeInfo(context: Context): String {
            val jsonObject = JSONObject()

// from line 783
            return try {
                val audioManager = context.getSystemService("audio") as AudioManager
                val value = audioManager.ringerMode
                // Ringer mode 0 is silent, which is reported as "1".
                val cState = if (value == 0)
                    1
                else
                    0

// from line 792
                // Streams 0 to 4 are voice call, system, ring, music and alarm. A failure returns
                // whatever keys were already put.
                val call = audioManager.getStreamVolume(0)
                val system = audioManager.getStreamVolume(1)
                val ring = audioManager.getStreamVolume(2)
                val music = audioManager.getStreamVolume(3)
                val alarm = audioManager.getStreamVolume(4)
                jsonObject.put("ringermode", cState.toString() + "")
                jsonObject.put("call", call.toString() + "")
                jsonObject.put("system", system.toString() + "")
                jsonObject.put("ring", ring.toString() + "")
                jsonObject.put("music", music.toString() + "")
                jsonObject.put("alarm", alarm.toString() + "")

// from line 806
                jsonObject.toString()
            } catch (ex: Throwable) {
                jsonObject.toString()

// from line 813
        fun getCpuModel(): String {
            var reader: FileReader? = null
            var bufReader: BufferedReader? = null
            var model = ""
            try {
                reader = FileReader("/proc/cpuinfo")
                bufReader = BufferedReader(reader)
                // Only the first line is read. The limit of 2 keeps any colons inside the value,
                // and "" is returned when there is none.
                val pairs = bufReader.readLine().split(Regex(":\\s+"), 2).toTypedArray()
                if (pairs.size > 1)
                    model = pairs[1]
            } catch (ex: Throwable) {

// from line 828
            try {
                reader?.close()
            } catch (ex: Throwable) {

// from line 834
                bufReader?.close()
            } catch (ex: Throwable) {

// from line 838
            return model

// from line 842
        fun getLocale() = try {
            Locale.getDefault().toString()
        } catch (ex: Throwable) {
            ""

// from line 849
        fun getBootTime() = try {
            val systemCurrentTimeMillis = System.currentTimeMillis()
            val bootCurrentTimeMillis = SystemClock.elapsedRealtime()
            var bootTime = systemCurrentTimeMillis - bootCurrentTimeMillis
            // Truncated to whole seconds so repeated calls agree despite millisecond jitter:
            // 1234567 becomes 1234000.
            bootTime = bootTime - bootTime % 1000

// from line 857
            bootTime.toString()
        } catch (ex: Throwable) {
            ""

// from line 863
        fun getNetworkType(context: Context): String? {
            // No permission gives "", while no active network or an error gives null.
            if (EventSink.lacksPermission(
                    context,
                    "android.permission.ACCESS_NETWORK_STATE"
                )
            ) {
                return ""

// from line 874
                val connManager =
                    context.getSystemService("connectivity") as ConnectivityManager

// from line 877
                val networkInfo = connManager.activeNetworkInfo ?: return null
                if (networkInfo.type == 1)
                    return "WIFI"
                // Mobile subtypes follow the TelephonyManager network type codes, with 13 as LTE.
                // Codes not listed give "UNKNOW".
                if (networkInfo.type == 0) {
                    when (networkInfo.subtype) {
                        4, 1, 2, 7, 11 -> return "2G"
                        3, 5, 6, 8, 9, 10, 12, 14, 15 -> return "3G"
                        13 -> return "4G"

// from line 889
                    return "UNKNOW"

// from line 891
            } catch (_: Throwable) {

// from line 894
            return null

// from line 898
        fun getLockScreenInfo(context: Context) = try {
            val keyguardManager = context
                .getSystemService("keyguard") as KeyguardManager

// from line 902
            if (keyguardManager.isKeyguardSecure) {
                val keyFiles = arrayOf(
                    "/data/system/password.key",
                    "/data/system/gesture.key",
                    "/data/system/gatekeeper.password.key",
                    "/data/system/gatekeeper.gesture.key",
                    "/data/system/gatekeeper.pattern.key"
                )
                // Missing files report 0, so the result is "1:0" when none is readable. "0:0"
                // means the keyguard is not secure.
                var lastModified = 0L
                for (path in keyFiles) {
                    var modified = -1L

// from line 916
                        modified = File(path).lastModified()
                    } catch (_: Throwable) {

// from line 919
                    lastModified = maxOf(modified, lastModified)

// from line 921
                "1:$lastModified"
            } else
                "0:0"
        } catch (ex: Throwable) {
            ""

// from line 929
        fun getBatteryInfo(context: Context) = try {
            val filter = IntentFilter("android.intent.action.BATTERY_CHANGED")
            // A null receiver returns the sticky battery intent without registering anything. A
            // null intent throws and yields "".
            val intent: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                ReceiverCompat.registerReceiver(

// from line 936
                    filter
                )
            else
                context.registerReceiver(null, filter)
            val level = intent!!.getIntExtra("level", -1)
            val status = intent.getIntExtra("status", -1)
            // Status 2 is charging and 5 is full. Output is "charging:level", with level -1 when
            // absent.
            val isCharging = status == 2 || status == 5
            "${if (isCharging)
                1
            else
                0}:${level}"
        } catch (ex: Throwable) {
            ""
