package appstore

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat

/** Opens app-store pages in a given store app. */
class AppStoreHelper {

    /** Version code of an installed app, or -1 when it is not installed. */
    fun getAppVersionCode(context: Context, packageName: String): Long {
        return try {
            PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            -1L
        }
    }

    /** Opens the uri in the app with the given package. */
    fun openExternalApp(context: Context, uri: Uri, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
            .setPackage(packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
