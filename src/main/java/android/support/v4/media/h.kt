/*
 * Rebuilds Parcelable objects of thirty unrelated types from a Parcel, and picks the type by an
 * integer fixed when the creator is built. Each instance of h serves as the Parcelable.Creator for
 * one type, and createFromParcel and newArray branch on the same selector a, so the object read
 * and the array type made match. Most branches share one pattern: get an end bound from
 * PopupUtils.validateObjectHeader, read one header word per field, dispatch on its field id, then
 * call ensureAtEnd before the constructor runs. The other branches read a fixed sequence of values
 * whose order must match the order the writer used.
 */
package android.support.v4.media

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.support.v4.os.ResultReceiver

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.data.BitmapTeleporter
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.common.zzn
import com.google.android.gms.common.zzq
import com.google.android.gms.common.zzs
import com.google.android.gms.signin.internal.zaa
import com.google.android.gms.signin.internal.zag
import com.google.android.gms.signin.internal.zai
import com.google.android.gms.signin.internal.zak
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.EvaluateData
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.GrammarState
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PlayState
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ScoreState
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluateType
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog.TipsParams
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog.TipsType
import com.dorrinia.tantalk.feature.module.main.voicelist.Voice
import com.dorrinia.tantalk.model.FetchPolishResult
import com.tencent.bugly.crashreport.biz.UserInfoBean
import com.tencent.bugly.crashreport.common.info.PlugInBean
import com.tencent.bugly.crashreport.common.strategy.StrategyBean
import com.tencent.bugly.crashreport.crash.CrashDetailBean
import com.tencent.mmkv.ParcelableMMKV

import app.util2.PopupUtils

/**
 * The selector a is set at construction. Values 0 to 28 each pick one type, and every other value,
 * negatives included, falls to the BitmapTeleporter branch in both methods. A new type needs the
 * same number in both when expressions, or newArray will return an array of the wrong element
 * type.
 */
class h(@JvmField val a: Int) : Parcelable.Creator<Any?> {

    /**
     * The parcel must be positioned at the start of an object written for this same selector. The
     * chosen branch reads from there and leaves the position after what it consumed.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when (a) {
        0 -> MediaBrowserCompat.MediaItem(parcel)
        // The platform MediaDescription is read with its own creator first and then converted, so
        // the parcel must hold the platform form and not a compat-specific layout.
        1 -> MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel))
        2 -> MediaMetadataCompat(parcel)
        // Kotlin evaluates arguments left to right, so the int is read before the float, and the
        // writer must write them in that order.
        3 -> RatingCompat(parcel.readInt(), parcel.readFloat())
        4 -> ResultReceiver(parcel)
        5 -> {
            var int1 = 0

            var string: String? = null
            // The returned value is used as the end bound for this object's fields. The loop keeps
            // reading headers until the parcel position reaches it.
            val int = PopupUtils.validateObjectHeader(parcel)
            while (parcel.dataPosition() < int) {
                val anInt = parcel.readInt()
                // Int.toChar keeps only the low 16 bits of the header, so a header of 0x00080002
                // dispatches to field 2. The whole header is still passed to the PopupUtils
                // readers as their second argument. Ids that are not listed go to skipUnknownField
                // together with their header.
                when (anInt.toChar()) {
                    (1).toChar() -> int1 = PopupUtils.readInt(parcel, anInt)
                    (2).toChar() -> string = PopupUtils.createString(parcel, anInt)
                    else -> PopupUtils.skipUnknownField(parcel, anInt)
                }
            }
            // This runs once the loop has reached the bound and before the constructor. A field id
            // that never appeared leaves its variable at the default set above, here 0 and null.
            PopupUtils.ensureAtEnd(parcel, int)
            // Scope receives field 1 and then field 2, in id order.
            Scope(int1, string)
        }
        6 -> {
            var int = 0
            val int2: Int
            var int1 = 0
            var string: String? = null
            val int5: Int = PopupUtils.validateObjectHeader(parcel)
            var pendingIntent: PendingIntent? = null
            var connectionResult: ConnectionResult? = null
            while (parcel.dataPosition() < int5) {
                val anInt = parcel.readInt()
                when (anInt.toChar()) {
                    (1).toChar() -> int = PopupUtils.readInt(parcel, anInt)
                    (2).toChar() -> string = PopupUtils.createString(parcel, anInt)
                    (3).toChar() -> pendingIntent =
                        PopupUtils.createParcelable(parcel, anInt, PendingIntent.CREATOR)
                    (4).toChar() -> connectionResult =
                        PopupUtils.createParcelable(parcel, anInt, ConnectionResult.CREATOR)
                    (1000).toChar() -> int1 = PopupUtils.readInt(parcel, anInt)
                    else -> PopupUtils.skipUnknownField(parcel, anInt)
                }
            }
            PopupUtils.ensureAtEnd(parcel, int5)
            // int2 and int3 only carry the field 1 value along. Field 1000 goes to Status's first
            // argument and field 1 to its second, so the constructor order is not the field-id
            // order.
            int2 = int
            val int3 = int2
            // For example, a parcel with only field 2 set yields Status(0, 0, thatString, null,
            // null).
            Status(int1, int3, string, pendingIntent, connectionResult)
        }
        7 -> {
            var int = 0

            var uri: Uri? = null
            val int3 = PopupUtils.validateObjectHeader(parcel)
            var int1 = 0
            var int2 = 0
            while (parcel.dataPosition() < int3) {
                val anInt = parcel.readInt()
                when (anInt.toChar()) {
                    (1).toChar() -> int = PopupUtils.readInt(parcel, anInt)
                    (2).toChar() -> uri = PopupUtils.createParcelable(parcel, anInt, Uri.CREATOR)
                    (3).toChar() -> int1 = PopupUtils.readInt(parcel, anInt)
                    (4).toChar() -> int2 = PopupUtils.readInt(parcel, anInt)
                    else -> PopupUtils.skipUnknownField(parcel, anInt)
                }
            }
            PopupUtils.ensureAtEnd(parcel, int3)
            // WebImage takes fields 1 to 4 in id order. An absent Uri stays null and absent ints
            // stay 0.
            WebImage(int, uri, int1, int2)
        }
        8 -> {
            // Both nested states are read with the EvaluateData class loader so that
            // readParcelable can load the app's own classes. Each FetchPolishResult is preceded by
            // an int flag: 0 means null and nothing follows, while any other value means that
            // creator reads the object next. For example, flags 0 then 1 give a null third
            // argument and a parsed fourth.
            EvaluateData(
                parcel.readParcelable<ScoreState>(EvaluateData::class.java.classLoader),
                parcel.readParcelable<GrammarState>(EvaluateData::class.java.classLoader),
                if (parcel.readInt() == 0) null else FetchPolishResult.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else FetchPolishResult.CREATOR.createFromParcel(
                    parcel
                )
            )
        }
        9 -> {
            // The name string is read and passed to valueOf. A null string fails at the non-null
            // assertion rather than yielding null.
            EvaluateType.valueOf(parcel.readString()!!)
        }
        10 -> {
            // The two nullable strings are read before the TipsType, so the writer must put them
            // first.
            TipsParams(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<TipsType>(TipsParams::class.java.classLoader)
            )
        }
        11 -> {
            // Three strings come first, then an int flag. A flag of 0 leaves PlayState null, and
            // any other value reads a name string and looks it up with valueOf.
            Voice(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PlayState.valueOf(parcel.readString()!!)
            )
        }
        12 -> {
            var int = 0

            var int1 = 0
            var intent: Intent? = null
            val int3 = PopupUtils.validateObjectHeader(parcel)
            while (parcel.dataPosition() < int3) {
                val anInt = parcel.readInt()
                when (anInt.toChar()) {
                    (1).toChar() -> int = PopupUtils.readInt(parcel, anInt)
                    (2).toChar() -> int1 = PopupUtils.readInt(parcel, anInt)
                    (3).toChar() -> intent = PopupUtils.createParcelable(parcel, anInt, Intent.CREATOR)
                    else -> PopupUtils.skipUnknownField(parcel, anInt)
                }
            }
            PopupUtils.ensureAtEnd(parcel, int3)
            // zaa receives fields 1, 2 and 3 in id order. An absent Intent stays null.
            zaa(int, int1, intent)
        }
        13 -> {
            var string: String? = null

            var stringArrayList: java.util.ArrayList<String>? = null
            val int = PopupUtils.validateObjectHeader(parcel)
            while (parcel.dataPosition() < int) {
                val anInt = parcel.readInt()
                when (anInt.toChar()) {
                    (1).toChar() -> {
                        // Field 1 is read by hand. readSize gives the field's byte length from its
                        // header, and a length of 0 means the list is null and there is nothing to
                        // read.
                        val int2 = PopupUtils.readSize(parcel, anInt)
                        val int3 = parcel.dataPosition()
                        if (int2 == 0) {
                            stringArrayList = null
                        } else {
                            stringArrayList = parcel.createStringArrayList()
                            // After createStringArrayList, the position is set to start plus size,
                            // so the next header is read from the field's end whatever the list
                            // reader consumed. For example, a field starting at 40 with size 24
                            // leaves the position at 64.
                            parcel.setDataPosition(int3 + int2)
                        }
                    }
                    (2).toChar() -> string = PopupUtils.createString(parcel, anInt)
                    else -> PopupUtils.skipUnknownField(parcel, anInt)
                }
            }
            PopupUtils.ensureAtEnd(parcel, int)
            // The cast only restates the list's type. The string from field 2 is passed after the
            // list.
            zag(stringArrayList as java.util.ArrayList<String>?, string)
        }
        14 -> {
            var int = 0

            var zatValue: zat? = null
            val int2 = PopupUtils.validateObjectHeader(parcel)
            while (parcel.dataPosition() < int2) {
                val anInt = parcel.readInt()
                when (anInt.toChar()) {
                    (1).toChar() -> int = PopupUtils.readInt(parcel, anInt)
                    (2).toChar() -> zatValue = PopupUtils.createParcelable(parcel, anInt, zat.CREATOR)
                    else -> PopupUtils.skipUnknownField(parcel, anInt)
                }
            }
            PopupUtils.ensureAtEnd(parcel, int2)
            // zai gets field 1 and then the zat from field 2, which stays null if that field is
            // absent.
            zai(int, zatValue)
        }
        15 -> {
            var int1 = 0


            var zavValue: zav? = null
            var connectionResult: ConnectionResult? = null
            val int2 = PopupUtils.validateObjectHeader(parcel)
            while (parcel.dataPosition() < int2) {
                val anInt = parcel.readInt()
                when (anInt.toChar()) {
                    (1).toChar() -> int1 = PopupUtils.readInt(parcel, anInt)
                    (2).toChar() -> connectionResult =
                        PopupUtils.createParcelable(parcel, anInt, ConnectionResult.CREATOR)
                    (3).toChar() -> zavValue = PopupUtils.createParcelable(parcel, anInt, zav.CREATOR)
                    else -> PopupUtils.skipUnknownField(parcel, anInt)
                }
            }
            PopupUtils.ensureAtEnd(parcel, int2)
            // zak takes field 1, then the ConnectionResult from field 2, then the zav from field
            // 3.
            zak(int1, connectionResult, zavValue)
        }
        16 -> {
            // Branches 16, 17, 18 and 21 hand the parcel to each type's Parcel constructor, so
            // their layouts are defined there and this branch only chooses the type.
            UserInfoBean(parcel)
        }
        17 -> {
            PlugInBean(parcel)
        }
        18 -> {
            StrategyBean(parcel)
        }
        19 -> {
            var int = 0

            var string: String? = null
            var string2: String? = null
            var string3: String? = null
            var uri: Uri? = null
            var string4: String? = null
            var string5: String? = null
            var stringArrayList: java.util.ArrayList<Scope>? = null
            var string6: String? = null
            var string7: String? = null
            var string8: String? = null
            val int2 = PopupUtils.validateObjectHeader(parcel)
            // The long starts at 0 here, unlike the Feature branch, where an absent long stays -1.
            var long: Long = 0
            while (parcel.dataPosition() < int2) {
                val anInt = parcel.readInt()
                when (anInt.toChar()) {
                    (1).toChar() -> int = PopupUtils.readInt(parcel, anInt)
                    (2).toChar() -> string = PopupUtils.createString(parcel, anInt)
                    (3).toChar() -> string2 = PopupUtils.createString(parcel, anInt)
                    (4).toChar() -> string3 = PopupUtils.createString(parcel, anInt)
                    (5).toChar() -> string4 = PopupUtils.createString(parcel, anInt)
                    (6).toChar() -> uri = PopupUtils.createParcelable(parcel, anInt, Uri.CREATOR)
                    (7).toChar() -> string5 = PopupUtils.createString(parcel, anInt)
                    (8).toChar() -> long = PopupUtils.readLong(parcel, anInt)
                    (9).toChar() -> string6 = PopupUtils.createString(parcel, anInt)
                    (10).toChar() -> stringArrayList = PopupUtils.createTypedList(parcel, anInt, Scope.CREATOR)
                    (11).toChar() -> string7 = PopupUtils.createString(parcel, anInt)
                    (12).toChar() -> string8 = PopupUtils.createString(parcel, anInt)
                    else -> PopupUtils.skipUnknownField(parcel, anInt)
                }
            }
            PopupUtils.ensureAtEnd(parcel, int2)
            // The constructor arguments follow field ids 1 to 12 in order. So the string of field
            // 5 comes before the Uri of field 6, even though their variables were declared the
            // other way round.
            GoogleSignInAccount(
                int,
                string,
                string2,
                string3,
                string4,
                uri,
                string5,
                long,
                string6,
                stringArrayList as java.util.ArrayList<com.google.android.gms.common.api.Scope>?,
                string7,
                string8
            )
        }
        20 -> {
            var int = 0

            var boolean = false
            var boolean2 = false
            var boolean3 = false
            var arrayList: java.util.ArrayList<Scope>? = null
            var account: Account? = null
            var string: String? = null
            var string2: String? = null
            var arrayList2: List<GoogleSignInOptionsExtensionParcelable>? = null
            var string3: String? = null
            val int2 = PopupUtils.validateObjectHeader(parcel)
            while (parcel.dataPosition() < int2) {
                val anInt = parcel.readInt()
                when (anInt.toChar()) {
                    (1).toChar() -> int = PopupUtils.readInt(parcel, anInt)
                    (2).toChar() -> arrayList = PopupUtils.createTypedList(parcel, anInt, Scope.CREATOR)
                    (3).toChar() -> account = PopupUtils.createParcelable(parcel, anInt, Account.CREATOR)
                    (4).toChar() -> boolean = PopupUtils.readBoolean(parcel, anInt)
                    (5).toChar() -> boolean2 = PopupUtils.readBoolean(parcel, anInt)
                    (6).toChar() -> boolean3 = PopupUtils.readBoolean(parcel, anInt)
                    (7).toChar() -> string = PopupUtils.createString(parcel, anInt)
                    (8).toChar() -> string2 = PopupUtils.createString(parcel, anInt)
                    (9).toChar() -> arrayList2 =
                        PopupUtils.createTypedList(parcel, anInt, GoogleSignInOptionsExtensionParcelable.CREATOR)
                    (10).toChar() -> string3 = PopupUtils.createString(parcel, anInt)
                    else -> PopupUtils.skipUnknownField(parcel, anInt)
                }
            }
            PopupUtils.ensureAtEnd(parcel, int2)
            GoogleSignInOptions.CREATOR
            // The extension list from field 9 becomes a map keyed by each extension's b value.
            // When two extensions share that value, the later one in the list replaces the
            // earlier. A null list gives an empty map, never null.
            val hashMap = HashMap<Int, GoogleSignInOptionsExtensionParcelable>()
            if (arrayList2 != null) {
                val iterator = arrayList2.iterator()
                while (iterator.hasNext()) {
                    val extension = iterator.next()
                    hashMap[extension.b] = extension
                }
            }
            // The arguments follow field ids 1 to 10, with the map built above in the place of
            // field 9's list.
            GoogleSignInOptions(
                int,
                arrayList as java.util.ArrayList<com.google.android.gms.common.api.Scope>?,
                account,
                boolean,
                boolean2,
                boolean3,
                string,
                string2,
                hashMap,
                string3
            )
        }
        21 -> {
            CrashDetailBean(parcel)
        }
        22 -> {
            var int = 0

            var bundle: Bundle? = null
            val int2 = PopupUtils.validateObjectHeader(parcel)
            var int1 = 0
            while (parcel.dataPosition() < int2) {
                val anInt = parcel.readInt()
                when (anInt.toChar()) {
                    (1).toChar() -> int = PopupUtils.readInt(parcel, anInt)
                    (2).toChar() -> int1 = PopupUtils.readInt(parcel, anInt)
                    (3).toChar() -> bundle = PopupUtils.createBundle(parcel, anInt)
                    else -> PopupUtils.skipUnknownField(parcel, anInt)
                }
            }
            PopupUtils.ensureAtEnd(parcel, int2)
            // Field 1, field 2 and the Bundle of field 3 are passed through in id order. An absent
            // Bundle stays null.
            GoogleSignInOptionsExtensionParcelable(int, int1, bundle)
        }
        23 -> {
            // The four values are read in a fixed order, a string, two descriptors, then a string,
            // with no object header. The writer must use the same order.
            val string = parcel.readString()
            val dup1 = ParcelFileDescriptor.CREATOR.createFromParcel(parcel)
            val dup2 = ParcelFileDescriptor.CREATOR.createFromParcel(parcel)
            val string2 = parcel.readString()
            // If either descriptor is null, the whole result is null. The second string has
            // already been read by then, so the position is past the object either way.
            if (dup1 == null || dup2 == null) {
                null
            } else {
                // detachFd returns the raw descriptor, and the ParcelFileDescriptor stops owning
                // it. Closing those wrappers therefore does not close the descriptors passed to
                // ParcelableMMKV.
                ParcelableMMKV(
                    string,
                    dup1.detachFd(),
                    dup2.detachFd(),
                    string2
                )
            }
        }
        24 -> {
            var int = 0

            var connectionResult: String? = null
            var int4 = 0
            val int3 = PopupUtils.validateObjectHeader(parcel)
            var pendingIntent: PendingIntent? = null
            while (parcel.dataPosition() < int3) {
                val anInt = parcel.readInt()
                when (anInt.toChar()) {
                    (1).toChar() -> int = PopupUtils.readInt(parcel, anInt)
                    (2).toChar() -> int4 = PopupUtils.readInt(parcel, anInt)
                    (3).toChar() -> pendingIntent =
                        PopupUtils.createParcelable(parcel, anInt, PendingIntent.CREATOR)
                    (4).toChar() -> connectionResult = PopupUtils.createString(parcel, anInt)
                    else -> PopupUtils.skipUnknownField(parcel, anInt)
                }
            }
            PopupUtils.ensureAtEnd(parcel, int3)
            // ConnectionResult takes fields 1 and 2, the PendingIntent of field 3 and the string
            // of field 4, in id order. The local named connectionResult holds that string.
            ConnectionResult(int, int4, pendingIntent, connectionResult)
        }
        25 -> {
            var int2 = 0

            var string: String? = null
            // This starts at -1, so a Feature written without field 3 gets -1 instead of 0. For
            // example, a parcel with only fields 1 and 2 yields Feature(thatString, thatInt, -1).
            var long: Long = -1
            val int = PopupUtils.validateObjectHeader(parcel)
            while (parcel.dataPosition() < int) {
                val anInt = parcel.readInt()
                when (anInt.toChar()) {
                    (1).toChar() -> string = PopupUtils.createString(parcel, anInt)
                    (2).toChar() -> int2 = PopupUtils.readInt(parcel, anInt)
                    (3).toChar() -> long = PopupUtils.readLong(parcel, anInt)
                    else -> PopupUtils.skipUnknownField(parcel, anInt)
                }
            }
            PopupUtils.ensureAtEnd(parcel, int)
            Feature(string, int2, long)
        }
        26 -> {
            var string: String? = null

            var boolean2 = false
            var boolean3 = false
            var iBinder: IBinder? = null
            var boolean4 = false
            val int = PopupUtils.validateObjectHeader(parcel)
            while (parcel.dataPosition() < int) {
                val anInt = parcel.readInt()
                when (anInt.toChar()) {
                    (1).toChar() -> string = PopupUtils.createString(parcel, anInt)
                    (2).toChar() -> boolean2 = PopupUtils.readBoolean(parcel, anInt)
                    (3).toChar() -> boolean3 = PopupUtils.readBoolean(parcel, anInt)
                    (4).toChar() -> iBinder = PopupUtils.readIBinder(parcel, anInt)
                    (5).toChar() -> boolean4 = PopupUtils.readBoolean(parcel, anInt)
                    else -> PopupUtils.skipUnknownField(parcel, anInt)
                }
            }
            PopupUtils.ensureAtEnd(parcel, int)
            // zzn takes fields 1 to 5 in id order, so the IBinder of field 4 sits between the
            // booleans of fields 3 and 5.
            zzn(string, boolean2, boolean3, iBinder, boolean4)
        }
        27 -> {
            var boolean = false

            var string2: String? = null
            val int = PopupUtils.validateObjectHeader(parcel)
            var int1 = 0
            while (parcel.dataPosition() < int) {
                val anInt = parcel.readInt()
                when (anInt.toChar()) {
                    (1).toChar() -> boolean = PopupUtils.readBoolean(parcel, anInt)
                    (2).toChar() -> string2 = PopupUtils.createString(parcel, anInt)
                    (3).toChar() -> int1 = PopupUtils.readInt(parcel, anInt)
                    else -> PopupUtils.skipUnknownField(parcel, anInt)
                }
            }
            PopupUtils.ensureAtEnd(parcel, int)
            // The arguments go in reverse id order: field 3's int first, then field 2's string,
            // then field 1's boolean.
            zzq(int1, string2, boolean)
        }
        28 -> {
            var string: String? = null

            var boolean2 = false
            var boolean3 = false
            var iBinder: IBinder? = null
            val int = PopupUtils.validateObjectHeader(parcel)
            while (parcel.dataPosition() < int) {
                val anInt = parcel.readInt()
                when (anInt.toChar()) {
                    (1).toChar() -> string = PopupUtils.createString(parcel, anInt)
                    (2).toChar() -> iBinder = PopupUtils.readIBinder(parcel, anInt)
                    (3).toChar() -> boolean2 = PopupUtils.readBoolean(parcel, anInt)
                    (4).toChar() -> boolean3 = PopupUtils.readBoolean(parcel, anInt)
                    else -> PopupUtils.skipUnknownField(parcel, anInt)
                }
            }
            PopupUtils.ensureAtEnd(parcel, int)
            // zzs takes the string of field 1, the IBinder of field 2, then the booleans of fields
            // 3 and 4.
            zzs(string, iBinder, boolean2, boolean3)
        }
        else -> {
            // This branch is reached for any selector other than 0 to 28, matching the fallback in
            // newArray.
            var int = 0

            var dup: ParcelFileDescriptor? = null
            val int2 = PopupUtils.validateObjectHeader(parcel)
            var int3 = 0
            while (parcel.dataPosition() < int2) {
                val anInt = parcel.readInt()
                when (anInt.toChar()) {
                    (1).toChar() -> int = PopupUtils.readInt(parcel, anInt)
                    (2).toChar() -> dup = PopupUtils.createParcelable(parcel, anInt, ParcelFileDescriptor.CREATOR)
                    (3).toChar() -> int3 = PopupUtils.readInt(parcel, anInt)
                    else -> PopupUtils.skipUnknownField(parcel, anInt)
                }
            }
            PopupUtils.ensureAtEnd(parcel, int2)
            // BitmapTeleporter gets field 1, the descriptor from field 2, then field 3. A missing
            // descriptor stays null.
            BitmapTeleporter(int, dup, int3)
        }
    }

    /**
     * Returns an array of nulls whose element type matches what createFromParcel builds for the
     * same selector, and a size of 0 gives an empty array. For example, a = 6 with size 3 gives an
     * Array<Status?> of three nulls.
     */
    override fun newArray(size: Int): Array<out Any?> = when (a) {
        0 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
        1 -> arrayOfNulls<MediaDescriptionCompat>(size)
        2 -> arrayOfNulls<MediaMetadataCompat>(size)
        3 -> arrayOfNulls<RatingCompat>(size)
        4 -> arrayOfNulls<ResultReceiver>(size)
        5 -> arrayOfNulls<Scope>(size)
        6 -> arrayOfNulls<Status>(size)
        7 -> arrayOfNulls<WebImage>(size)
        8 -> arrayOfNulls<EvaluateData>(size)
        9 -> arrayOfNulls<EvaluateType>(size)
        10 -> arrayOfNulls<TipsParams>(size)
        11 -> arrayOfNulls<Voice>(size)
        12 -> arrayOfNulls<zaa>(size)
        13 -> arrayOfNulls<zag>(size)
        14 -> arrayOfNulls<zai>(size)
        15 -> arrayOfNulls<zak>(size)
        16 -> arrayOfNulls<UserInfoBean>(size)
        17 -> arrayOfNulls<PlugInBean>(size)
        18 -> arrayOfNulls<StrategyBean>(size)
        19 -> arrayOfNulls<GoogleSignInAccount>(size)
        20 -> arrayOfNulls<GoogleSignInOptions>(size)
        21 -> arrayOfNulls<CrashDetailBean>(size)
        22 -> arrayOfNulls<GoogleSignInOptionsExtensionParcelable>(size)
        23 -> arrayOfNulls<ParcelableMMKV>(size)
        24 -> arrayOfNulls<ConnectionResult>(size)
        25 -> arrayOfNulls<Feature>(size)
        26 -> arrayOfNulls<zzn>(size)
        27 -> arrayOfNulls<zzq>(size)
        28 -> arrayOfNulls<zzs>(size)
        else -> {
            arrayOfNulls<BitmapTeleporter>(size)
        }
    }
}
