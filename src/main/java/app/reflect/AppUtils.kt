package app.reflect

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.util.TypedValue
import android.util.Xml
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.X_2
import collections.CollectionExt
import collections.EmptyListHolder
import collections.EmptyMapHolder
import core.ArgChecks
import fontres.FailureRunnable
import fontres.TypedArrayHelper
import helpers.Helpers
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.Channels
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import media.Platform
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import sequences.GeneratedSequence
import sqlite.SqlDatabase
import sqlite.SqlQuery
import support.PathRecorder
import tasks.TypefaceRunnable
import text.StringExt
import textcompat.TextViewApi16
import textcompat.TextViewApi28
import textweight.TextWeightStyleable
import transition.TranslationProvider
import typeface.TypefaceApi28

/**
 * This class is both a font-retrieval callback and the base type of the fits built by
 * createCurveFit.
 */
abstract class AppUtils : TranslationProvider {

    companion object {
        @JvmStatic
        fun setFontWeight(view: TextView, weight: Int) = app.ui.AppFonts.setFontWeight(view, weight)

        @JvmStatic
        fun applyFontWeightFromAttributes(view: TextView, attrs: AttributeSet?) =
            app.ui.AppFonts.applyFontWeightFromAttributes(view, attrs)

        @JvmField
        var traceTagField: Field? = null
        @JvmField
        var traceTagFieldResolved = false
        @JvmField
        var fieldHolderClass: Class<*>? = null
        @JvmField
        var fieldHolderResolved = false
        @JvmField
        var declaredFieldCache: Field? = null
        @JvmField
        var declaredFieldResolved = false
        @JvmField
        var sClassMapField: Field? = null
        @JvmField
        var sClassMapResolved = false
        @JvmField
        var traceTagAppValue: Long = 0L
        @JvmField
        var isTagEnabledMethod: Method? = null
        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        @JvmField
        var activityWatcher: ActivityWatcher? = null
        @JvmField
        var unknownSourceMonitor: TimeoutTask? = null

        /**
         * Adds one entry per installed package named in ah_report_config. Example: package a.b.c
         * with versionName 1.2 and code 120 gives a_b_c = 1.2_120. Missing packages are skipped,
         * and an exception in the loop stops the remaining entries. is_unknown_source_enabled is 1
         * or 2.
         */
        @JvmStatic
        fun addAhReportConfig(obj: JSONObject?, id: Int) {
            obj ?: return

            val settings = SettingsStore.forId(id, null)
            val array = settings.getJsonArray("ah_report_config")
            if (array != null) {
                try {
                    for (i in 0 until array.length()) {
                        val optString = array.getString(i)
                        val pkg = if (!TextUtils.isEmpty(optString)) {
                            try {
                                PackageInfoCache.getPackageInfo(optString)
                            } catch (e: Throwable) {
                                null
                            }
                        } else {
                            null
                        }
                        if (pkg != null) {
                            // "\\." escapes the dot; a bare "." as a regex would replace every
                            // character.
                            obj.put(
                                optString.replace("\\.".toRegex(), "_"),
                                pkg.versionName.toString() + "_" + pkg.versionCode
                            )
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            try {
                obj.put("is_unknown_source_enabled", if (canInstallUnknownApps(AppContext.getContext())) 1 else 2)
            } catch (ignored: Throwable) {
            }
        }
        */

        @JvmStatic
        fun hasAndroidAttribute(parser: XmlPullParser, name: String): Boolean {
            return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        /**
         * A missing open URL is reported as open_url_not_exist.
         */
        @JvmStatic
        fun putOpenUrl(obj: JSONObject?, a: ErrorResult) {
            PackageUtils.putSafely(
                obj, "open_url", CollectionSizes.orDefault(
                    a.getOpenUrl(), "open_url_not_exist"
                )
            )
        }
        */

        /**
         * Searches the half-open range [from, to) and returns -1 when the value is absent.
         */
        @JvmStatic
        fun indexOf(array: IntArray, value: Int, from: Int, to: Int): Int {
            var i = from
            while (i < to) {
                if (array[i] == value) {
                    return i
                }
                i++
            }
            return -1
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        @JvmStatic
        fun handleMarketOpenResult(result: OpenResult, info: ModelBox, checkResult: Boolean) {
            var url: String = CollectionSizes.orDefault(result.message, "open_market")

            // Tag that open_market use backup
            val extra = JSONObject()
            PackageUtils.putSafely(extra, "ttdownloader_type", "backup")

            // Only statuses 5 and 6 do anything; others are ignored. On 5, url serves as the
            // source label: result.message, or "open_market" when that is missing.
            when (result.status) {
                5 -> handleMarketSuccess(url, extra, info, checkResult)
                6 -> {
                    PackageUtils.putSafely(extra, "error_code", result.errorCode)
                    PackageUtils.putSafely(
                        extra, "download_scene", info.eventConfig.getDownloadScene()
                    )
                    MediaServiceHub.sendEvent(
                        null,
                        "market_open_failed",
                        extra,
                        info
                    )
                }
            }
        }
        */

        /**
         * The typeface is reset first so the weight applies to the default family. The weight
         * defaults to 400.
         */
        @JvmStatic
        fun applyFontWeightFromAttrs(view: TextView, set: AttributeSet?) {
            view.typeface = Typeface.DEFAULT
            val array = view.context.obtainStyledAttributes(set, TextWeightStyleable.attrs)
            applyFontWeight(view, array.getInt(0, 400))
            array.recycle()
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        @JvmStatic
        fun isHeadRequestOptimized(info: DownloadInfo?): Boolean {
            if (info == null) {
                return false
            }
            return Helpers.getIntSetting(info, null, "optimize_head_request", 0) == 1
        }
        */

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            // Once the reflective method has been resolved, the public call is no longer tried.
            try {
                if (isTagEnabledMethod == null) {
                    // Older platform releases lack the public Trace.isEnabled(). The
                    // NoSuchMethodError falls through to the reflective lookup below.
                    return Trace.isEnabled()
                }
            } catch (ignored: NoSuchMethodError) {
            } catch (ignored: NoClassDefFoundError) {
            }
            var enabled = false
            try {
                // Fall back to the hidden Trace.isTagEnabled(TRACE_TAG_APP)
                if (isTagEnabledMethod == null) {
                    // The tag value and the method are cached in companion fields after the first
                    // successful lookup.
                    traceTagAppValue = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod(
                        "isTagEnabled",
                        java.lang.Long.TYPE
                    )
                }
                enabled = isTagEnabledMethod!!.invoke(null, traceTagAppValue) as Boolean
            } catch (e: Exception) {
                // Exceptions thrown inside isTagEnabled are rethrown: runtime ones as they are,
                // others wrapped. Any failure of the lookup itself leaves the result false.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
            }
            return enabled
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        /**
         * Before API 26, the global install_non_market_apps setting decides only on MIUI; other
         * devices below 26, and apps targeting below 26, count as allowed. From API 26 the per-app
         * install permission is asked. A null context or any exception also counts as allowed.
         */
        @JvmStatic
        fun canInstallUnknownApps(context: Context?): Boolean {
            if (context == null) {
                return true
            }
            try {
                val manufacturer = "MIUI"
                return if (DeviceChecks.isRom(manufacturer) && Build.VERSION.SDK_INT < 26) {
                    isInstallNonMarketEnabled(context)
                } else if (Build.VERSION.SDK_INT < 26 || context.applicationInfo.targetSdkVersion < 26) {
                    true
                } else {
                    context.packageManager.canRequestPackageInstalls()
                }
            } catch (e: Throwable) {
                return true
            }
        }
        */

        /**
         * -1 means unset, and the key is then left out of the format.
         */
        @JvmStatic
        fun setIntegerIfValid(format: MediaFormat, name: String, value: Int) {
            if (value != -1) {
                format.setInteger(name, value)
            }
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        /**
         * A plan runs only on its ROM: v1, v2, v3, custom and vbi need VIVO, and o1-o3 need OPPO.
         * Any other pairing, an unknown name or an empty target path gives false.
         */
        @JvmStatic
        fun tryLaunchPlan(
            context: Context?,
            a: SettingsStore,
            plan: String?,
            obj: JSONObject?,
        ): Boolean {
            if (context == null || plan == null) {
                return false
            }

            val targetPath = Constants.getTargetPath()
            if (TextUtils.isEmpty(targetPath) || TextUtils.isEmpty(plan)) {
                return false
            }

            val c: BasePlanLauncher? = when {
                DeviceChecks.isRom("VIVO") && plan == "v1" -> {
                    PlanLauncher(context, a, targetPath, 4)
                }
                DeviceChecks.isRom("VIVO") && plan == "v2" -> {
                    PlanLauncher(context, a, targetPath, 5)
                }
                DeviceChecks.isRom("VIVO") && plan == "v3" -> {
                    PlanLauncher(context, a, targetPath, 6)
                }
                DeviceChecks.isOppoRom() && plan == "o1" -> {
                    PlanLauncher(context, a, targetPath, 2)
                }
                DeviceChecks.isOppoRom() && plan == "o2" -> {
                    PlanLauncher(context, a, targetPath, 3)
                }
                DeviceChecks.isOppoRom() && plan == "o3" -> {
                    ContentUriPlanLauncher(context, a, targetPath, targetPath, targetPath)
                }
                DeviceChecks.isRom("VIVO") && plan == "custom" -> {
                    CustomPlanLauncher(context, a, targetPath, obj) //自定义方案
                }
                DeviceChecks.isRom("VIVO") && plan == "vbi" -> {
                    PlanLauncher(context, a, targetPath, 7)
                }
                else -> null
            }
            return c != null && c.canLaunch()
        }
        */

        /**
         * Without a theme, theme attribute references in set stay unresolved.
         */
        @JvmStatic
        fun obtainAttributesCompat(
            resources: Resources,
            theme: Resources.Theme?,
            set: AttributeSet,
            attrs: IntArray,
        ): TypedArray {
            if (theme == null) {
                return resources.obtainAttributes(set, attrs)
            }
            return theme.obtainStyledAttributes(set, attrs, 0, 0)
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        /**
         * Returns false when context is null, jump_interval is missing or not positive, or the
         * last guide was under jump_interval minutes ago. It also returns false when installs are
         * already allowed or starting the dialog throws. Once installs are found blocked, it
         * otherwise returns true, whether or not a screen opened.
         */
        @JvmStatic
        fun tryShowUnknownSourceGuide(
            context: Context?, intent: Intent, config: JSONObject,
            downloadId: Int, error: PlanResult,
        ): Boolean {
            if (context != null) {
                val jumpInterval = config.optLong("jump_interval", 0L) //多久提示一次
                if (jumpInterval <= 0L) {
                    return false
                }
                val sharedPreferences: SharedPreferences =
                    context.getSharedPreferences("sp_ah_config", Context.MODE_PRIVATE)
                val lastJumpTime: Long = sharedPreferences.getLong("last_jump_unknown_source_time", 0L)
                // With no stored time this is minutes since the epoch, so the first call always
                // passes. Example: jump_interval 60 with the last guide 45 minutes ago returns
                // false.
                val intervalMinutes: Long = (System.currentTimeMillis() - lastJumpTime) / (1000 * 60)
                if (intervalMinutes < jumpInterval) {
                    return false
                }
                if (!canInstallUnknownApps(context)) {
                    // The time is stored before any screen is tried, so a failed attempt also
                    // waits out the full interval.
                    sharedPreferences.edit()
                        .putLong("last_jump_unknown_source_time", System.currentTimeMillis()).apply()

                    val showDialog = config.optInt("show_unknown_source_dialog", 0)
                    if (showDialog == 1) {
                        val activityIntent = Intent(context, UnknownSourceAuthorizeActivity::class.java)
                        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activityIntent.putExtra("intent", intent)
                        activityIntent.putExtra("config", config.toString())
                        activityIntent.putExtra("id", downloadId)
                        try {
                            // catchErrors is false so that launch failures reach the catch below
                            // and are recorded in error.
                            val suc = startActivitySafely(context, activityIntent, false)
                            if (suc) {
                                val isAhStart = config.optInt("show_unknown_source_on_startup") == 1
                                val auth_dialog_show = JSONObject()
                                try {
                                    auth_dialog_show.put("scene", if (isAhStart) 1 else 2)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                AppContext.getMonitor().onEvent(
                                    downloadId,
                                    "guide_auth_dialog_show",
                                    auth_dialog_show
                                )
                            }
                            return true
                        } catch (t: Throwable) {
                            error.code = 1
                            error.message = "tryShowUnknownSourceDialog" + toAhTel(t)
                            return false
                        }
                    }
                    try {
                        val result: PlanLauncher
                        // MIUI below API 26 with non-market installs off uses PlanLauncher type 1
                        // with a MediaServiceHub callback. Other devices use type 0 with
                        // InstallSettingCallback, and only when the per-app permission applies and
                        // is not yet granted.
                        if (DeviceChecks.isRom("MIUI") && Build.VERSION.SDK_INT < 26 &&
                            !isInstallNonMarketEnabled(context)
                        ) {
                            result = PlanLauncher(context, 1)
                            if (!result.canLaunch()) {
                                return true
                            }
                            // The monitor is registered before the screen is started, so it exists
                            // even if the launch then fails. Any earlier monitor is replaced.
                            startUnknownSourceMonitor(context, intent, downloadId, config, MediaServiceHub())
                        } else {
                            if (Build.VERSION.SDK_INT < 26 ||
                                context.applicationInfo.targetSdkVersion < 26 ||
                                context.packageManager.canRequestPackageInstalls()
                            ) {
                                return true
                            }
                            result = PlanLauncher(context, 0)
                            if (!result.canLaunch()) {
                                return true
                            }
                            startUnknownSourceMonitor(context, intent, downloadId, config, InstallSettingCallback())
                        }

                        if (!startActivitySafely(context, result.getIntent(), true)) {
                            return true
                        }
                    } catch (ignored: Throwable) {
                        return true
                    }

                    //上报setting事件
                    val isAhStart = config.optInt("show_unknown_source_on_startup") == 1
                    // This is reached only after the settings screen was started; every earlier
                    // exit skips the event. scene is 1 when show_unknown_source_on_startup is 1,
                    // otherwise 2.
                    val auth_open_setting = JSONObject()
                    try {
                        auth_open_setting.put("scene", if (isAhStart) 1 else 2)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    AppContext.getMonitor().onEvent(
                        downloadId,
                        "guide_auth_open_setting",
                        auth_open_setting
                    )
                    return true
                }
            }
            return false
        }
        */

        /**
         * Every started intent gets the start_only_for_android extra. With catchErrors false,
         * exceptions from startActivity propagate; with true they become false. A null context or
         * intent returns false.
         */
        @JvmStatic
        fun startActivitySafely(context: Context?, intent: Intent?, catchErrors: Boolean): Boolean {
            if (context == null || intent == null) {
                return false
            }

            if (catchErrors) {
                try {
                    intent.putExtra("start_only_for_android", true)
                    context.startActivity(intent)
                    return true
                } catch (e: Throwable) {
                    return false
                }
            }
            intent.putExtra("start_only_for_android", true)
            context.startActivity(intent)
            return true
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        @JvmStatic
        fun isMarketUri(uri: Uri?): Boolean {
            if (uri == null) {
                return false
            }

            val p = uri.scheme
            if (TextUtils.isEmpty(p)) {
                return false
            }

            // market_url_opt 0 restricts matching to the plain "market" scheme. A missing value,
            // or any other value, accepts the whole list below.
            val marketOnly = AdGlobals.getSettings().optInt("market_url_opt", 1) == 0
            if (marketOnly) {
                return "market" == p
            }

            // The scheme comparison is case-sensitive, which is why two casings of some schemes
            // are listed.
            return "market" == p
                    || "appmarket" == p
                    || "oaps" == p
                    || "oppomarket" == p
                    || "mimarket" == p
                    || "vivomarket" == p
                    || "vivoMarket" == p
                    || "gomarket" == p
                    || "goMarket" == p
                    || "mstore" == p
                    || "samsungapps" == p
        }

        /**
         * The parser must be positioned before the root tag. Returns a provider entry when
         * authority, provider package and query are all set, a files entry when at least one font
         * child exists, and null otherwise, including for any other root tag.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseFontFamily(parser: XmlResourceParser, resources: Resources): FamilyEntry? {
            var next: Int
            do {
                // In XmlPullParser, 2 is START_TAG, 1 is END_DOCUMENT and 3 is END_TAG.
                next = parser.next()
            } while (next != 2 && next != 1)
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            parser.require(2, null, "font-family")
            if (parser.name == "font-family") {
                val array = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleable.fontFamily)
                val authority = array.getString(0)
                val providerPackage = array.getString(4)
                val query = array.getString(5)
                val certificatesId = array.getResourceId(1, 0)
                val fetchStrategy = array.getInteger(2, 1)
                val fetchTimeout = array.getInteger(3, 500)
                val systemFontFamilyName = array.getString(6)
                array.recycle()
                if (authority != null && providerPackage != null && query != null) {
                    // Children of a provider family are skipped, since the query alone describes
                    // the font.
                    while (parser.next() != 3) {
                        skipTag(parser)
                    }
                    val certificates = readCertificates(resources, certificatesId)
                    return ProviderEntry(
                        FontQuery(authority, providerPackage, query, certificates),
                        fetchStrategy,
                        fetchTimeout,
                        systemFontFamilyName
                    )
                }
                val entries = ArrayList<FileEntry>()
                while (parser.next() != 3) {
                    if (parser.eventType != 2) {
                        continue
                    }
                    if (parser.name == "font") {
                        val fontArray = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleable.fontFamilyFont)
                        // Each property is read from the higher index when that is set, otherwise
                        // from the lower one, so either attribute form works. Defaults are weight
                        // 400, not italic and ttc index 0.
                        val weightIndex = if (fontArray.hasValue(8)) 8 else 1
                        val weight = fontArray.getInt(weightIndex, 400)
                        val italic = 1 == fontArray.getInt(if (fontArray.hasValue(6)) 6 else 2, 0)
                        val ttcIndexIndex = if (fontArray.hasValue(9)) 9 else 3
                        val variationIndex = if (fontArray.hasValue(7)) 7 else 4
                        val variationSettings = fontArray.getString(variationIndex)
                        val ttcIndex = fontArray.getInt(ttcIndexIndex, 0)
                        val fontIndex = if (fontArray.hasValue(5)) 5 else 0
                        val resourceId = fontArray.getResourceId(fontIndex, 0)
                        val fileName = fontArray.getString(fontIndex)
                        fontArray.recycle()
                        // Tags nested in a font element are skipped up to its end tag.
                        while (parser.next() != 3) {
                            skipTag(parser)
                        }
                        entries.add(FileEntry(weight, ttcIndex, resourceId, fileName, variationSettings, italic))
                        continue
                    }
                    skipTag(parser)
                }
                if (!entries.isEmpty()) {
                    return FilesEntry(entries.toTypedArray())
                }
            } else {
                skipTag(parser)
            }
            return null
        }

        @JvmStatic
        fun handleAppLinkClick(info: ModelBox): Boolean {
            val deepLink = (info.model as AdModel).deepLink
            val openUrl: String? = deepLink?.openUrl
            val extra = JSONObject()
            putOpenUrl(extra, info)
            PackageUtils.putSafely(extra, "applink_source", "click_by_sdk")

            //上报 applink_click
            MediaServiceHub.sendEvent(null, "applink_click", extra, info)

            var result = AppHelper.tryOpenByUrl(openUrl, info)
            // Status 2 is the by-URL failure. It is reported only when a URL existed, and the
            // package is tried next.
            if (result.status == 2) {
                if (!TextUtils.isEmpty(openUrl)) {
                    reportDeepLinkOpenFail(
                        "by_url",
                        result,
                        extra,
                        info
                    )
                }

                result = AppHelper.tryOpenByPackage(
                    AdGlobals.getContext(),
                    (info.model as AdModel).packageName,
                    info
                )
            }

            var clickBy4SdkDownload = false
            // With no stored record and link_ad_click_event set to 1, click event 0 is sent here
            // and the model gets clickType 4. The later click event is then skipped.
            if (DownloadRecordStore.instance.getModel(info.id) == null &&
                AdGlobals.getSettings().optInt("link_ad_click_event") == 1
            ) {
                val model = info.model
                if (model is AdModel) {
                    model.clickType = 4
                }
                MediaServiceHub.sendClickEvent(info.id, 0)
                clickBy4SdkDownload = true
            }

            // Only statuses 1 and 3 count as handled.
            val handleSuccess = when (result.status) {
                1 -> { openDeepLinkByUrl("by_url", extra, info); true }
                3 -> { handleDeepLinkAppOpen("by_package", extra, info); true }
                4 -> { reportDeepLinkAppOpenFail("by_package", result, extra, info); false }
                else -> { Logger2.instance.logError("AppLinkClick default"); false }
            }

            // Event 2 is sent when click_event_switch is 2, or when it is 1 and hasOpened is false
            // for this id. Any other switch value sends nothing.
            if (handleSuccess && !clickBy4SdkDownload) {
                // 链点回执
                ListenerHolder.getInstance()
                val settings = SettingsStore.global
                if (settings.getInt("click_event_switch", 0) != 1 ||
                    ListenerHolder.getInstance().hasOpened(info.id, (info.model as AdModel).logExtra)
                ) {
                    ListenerHolder.getInstance()
                    if (settings.getInt("click_event_switch", 0) != 2) {
                        return handleSuccess
                    }
                }
                MediaServiceHub.sendClickEvent(info.id, 2)
            }

            return handleSuccess
        }
        */

        @JvmStatic
        fun query(db: SqlDatabase, sqLiteQuery: SqlQuery): Cursor {
            return db.query(sqLiteQuery, null)
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        /**
         * Creates an empty file named by download_dir.ins_desc next to file, to be deleted when
         * the VM exits. Returns true when none is configured or the file already exists, and false
         * only on IOException.
         */
        @JvmStatic
        fun createInstallDescFile(file: File, info: DownloadInfo): Boolean {
            val path = file.path
            val id = info.getId()
            var descFile: File? = null
            val obj = SettingsStore.forId(id, null).getJsonObject("download_dir")
            val desc: String? = obj?.optString("ins_desc")
            if (!TextUtils.isEmpty(desc) && !TextUtils.isEmpty(desc)) {
                descFile = File(Helpers.concat(FilePaths.directoryOf(path), File.separator, desc))
            }
            return try {
                if (descFile != null && descFile.createNewFile()) {
                    descFile.deleteOnExit()
                }
                true
            } catch (e: IOException) {
                false
            }
        }
        */

        /**
         * Resource id 0, or an empty array, gives an empty list. If the first item is a reference
         * (type 1), each item is its own string-array of Base64 certificates and items with id 0
         * are skipped. Otherwise the array at id is one set. The typed array is recycled on every
         * exit.
         */
        @JvmStatic
        fun readCertificates(resources: Resources, id: Int): List<List<ByteArray>> {
            if (id == 0) {
                return Collections.emptyList()
            }
            val array = resources.obtainTypedArray(id)
            try {
                if (array.length() == 0) {
                    return Collections.emptyList()
                }
                val list = ArrayList<List<ByteArray>>()
                // Either an array of certificate sets or a single certificate set
                if (TypedArrayHelper.getType(array, 0) == 1) {
                    for (i in 0 until array.length()) {
                        val resourceId = array.getResourceId(i, 0)
                        if (resourceId != 0) {
                            val stringArray = resources.getStringArray(resourceId)
                            val certificates = ArrayList<ByteArray>()
                            for (s in stringArray) {
                                certificates.add(Base64.decode(s, 0))
                            }
                            list.add(certificates)
                        }
                    }
                } else {
                    val stringArray = resources.getStringArray(id)
                    val certificates = ArrayList<ByteArray>()
                    for (s in stringArray) {
                        certificates.add(Base64.decode(s, 0))
                    }
                    list.add(certificates)
                }
                return list
            } finally {
                array.recycle()
            }
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        /**
         * Acts only for linkMode 1 or 2, and only when openUrl or packageUrl is non-empty.
         * packageUrl is only tested for emptiness: the package fallback opens b.packageName, and
         * only when app_link_opt_switch is 1.
         */
        @JvmStatic
        fun handleAutoAppLink(packageUrl: String?, b: DownloadModel): Boolean {
            val linkMode = b.linkMode
            if (linkMode != 2 && linkMode != 1) {
                return false
            }

            if (TextUtils.isEmpty(b.openUrl) && TextUtils.isEmpty(packageUrl)) {
                return false
            }

            // The pending task for this download is removed before any open is tried, even if both
            // attempts then fail.
            TaskRegistry.getInstance().remove(b.downloadId)

            val extra = JSONObject()
            putOpenUrl(extra, b)
            PackageUtils.putSafely(extra, "applink_source", "auto_click")
            MediaServiceHub.sendEvent(null, "applink_click", extra, b)

            val openUrl = b.openUrl
            val description = b.packageName
            var result = AppHelper.tryOpenByUrl(openUrl, b)
            if (Ext.settingsOf(b).getInt("app_link_opt_switch", 0) == 1 && result.status == 2) {
                result = AppHelper.tryOpenByPackage(
                    AdGlobals.getContext(),
                    description,
                    b
                )
            }

            when (result.status) {
                1 -> {
                    openDeepLinkByUrl("auto_by_url", extra, b)
                    return true
                }
                2 -> {
                    reportDeepLinkOpenFail("auto_by_url", result, extra, b)
                    return false
                }
                3 -> {
                    handleDeepLinkAppOpen("auto_by_package", extra, b)
                    return true
                }
                4 -> {
                    reportDeepLinkAppOpenFail("auto_by_package", result, extra, b)
                    return false
                }
                else -> return false
            }
        }

        /**
         * Reads the block size in samples for a FLAC frame header block size key.
         */
        @JvmStatic
        fun getBlockSizeSamples(blockSizeKey: Int, reader: ByteReader): Int {
            // Example: key 3 gives 576 shl 1 = 1152, and key 12 gives 256 shl 4 = 4096. Keys 6 and
            // 7 read an extra 8- or 16-bit value stored minus one, so they consume bytes from
            // reader. Key 0 is reserved and gives -1.
            return when (blockSizeKey) {
                1 -> 192
                2, 3, 4, 5 -> 576 shl (blockSizeKey - 2)
                6 -> reader.readUnsignedByte() + 1
                7 -> reader.readUnsignedShort() + 1
                8, 9, 10, 11, 12, 13, 14, 15 -> 256 shl (blockSizeKey - 8)
                else -> -1
            }
        }
        */

        /**
         * Non-class types use toString(), and plain classes use their name.
         */
        @JvmStatic
        fun typeToString(type: Type): String {
            val s: String
            if (type is Class<*>) {
                if (type.isArray) {
                    // Innermost component type name followed by one "[]" per array dimension
                    val sequence = GeneratedSequence(X_2(9, type), ComponentTypeFunction.instance)
                    val builder = StringBuilder()
                    // The sequence is walked twice, once for its last element and once to count
                    // it, so it must be re-iterable. An empty sequence throws.
                    val iterator = sequence.iterator()
                    if (!iterator.hasNext()) {
                        throw NoSuchElementException("Sequence is empty.")
                    }
                    var last: Any?
                    do {
                        last = iterator.next()
                    } while (iterator.hasNext())
                    val nameBuilder = builder.append((last as Class<*>).name)
                    var count = 0
                    val countIterator = sequence.iterator()
                    while (countIterator.hasNext()) {
                        countIterator.next()
                        if (++count < 0) {
                            throw ArithmeticException("Count overflow has happened.")
                        }
                    }
                    s = nameBuilder.append(StringExt.repeat(count, "[]")).toString()
                } else {
                    s = type.name
                }
            } else {
                s = type.toString()
            }
            return s
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        @JvmStatic
        fun resetTextSizeSpans(a: CueBuilder) {
            a.textSize = -Float.MAX_VALUE
            a.textSizeType = Int.MIN_VALUE
            if (a.text is Spanned) {
                if (a.text !is Spannable) {
                    a.text = SpannableString.valueOf(a.text)
                }

                val spannable = a.text as Spannable

                val spans = spannable.getSpans(0, spannable.length, Any::class.java)
                for (span in spans) {
                    if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }
        */

        /**
         * count items have count - 1 gaps, and a count of 0 or less gives start. Example: start
         * 10, gap 4, count 3 gives 18.
         */
        @JvmStatic
        fun sizeWithGaps(start: Float, gap: Float, count: Int): Float {
            return Math.max(0, count - 1) * gap + start
        }

        @JvmStatic
        fun resolveAttribute(context: Context, attr: Int): TypedValue? {
            val value = TypedValue()
            if (context.theme.resolveAttribute(attr, value, true)) {
                return value
            }
            return null
        }

        /**
         * Centre of a span when count > 0. Example: start 10, size 8 gives 14; otherwise start is
         * returned.
         */
        @JvmStatic
        fun offsetByHalf(start: Float, size: Float, count: Int): Float {
            if (count > 0) {
                return size / 2.0f + start
            }
            return start
        }

        /**
         * Only a value of type 18 (TypedValue.TYPE_INT_BOOLEAN) is read. Any other type, or a
         * missing attribute, keeps defaultValue.
         */
        @JvmStatic
        fun resolveBoolean(context: Context, attr: Int, defaultValue: Boolean): Boolean {
            var result = defaultValue
            val value = resolveAttribute(context, attr)
            if (value != null && value.type == 18) {
                result = value.data != 0
            }
            return result
        }

        /**
         * An empty or unreadable id becomes "normal", so callers never get null or empty.
         */
        @JvmStatic
        fun getAndroidId(context: Context): String {
            var string: String?
            try {
                string = Settings.Secure.getString(context.contentResolver, "android_id")
            } catch (e: Exception) {
                e.printStackTrace()
                string = null
            }
            return if (TextUtils.isEmpty(string)) "normal" else string!!
        }

        @JvmStatic
        fun resolveRequired(context: Context, attr: Int, componentName: String?): TypedValue {
            return resolveAttribute(context, attr)
                ?: throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        componentName, context.resources.getResourceName(attr)
                    )
                )
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        /**
         * code is 0 on success; otherwise digit 3 is appended.
         */
        @JvmStatic
        fun buildVbiPlan(obj: JSONObject, a: SettingsStore): PlanResult {
            val b = PlanResult()
            b.type = obj.optString("type")
            b.plan = "vbi"
            if (tryLaunchPlan(AppContext.getContext(), a, "vbi", obj)) {
                b.code = 0
            } else {
                appendPlanCode(b, 3)
            }
            return b
        }
        */

        /**
         * Saturates instead of wrapping: 3000000000 gives 2147483647.
         */
        @JvmStatic
        fun toInt(l: Long): Int {
            return when {
                l > Int.MAX_VALUE -> Int.MAX_VALUE
                l < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> l.toInt()
            }
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        // Deep Link 开放能力 - 通过URL打开
        @JvmStatic
        fun openDeepLinkByUrl(source: String, extra: JSONObject, info: ErrorResult) {
            PackageUtils.putSafely(extra, "applink_source", source)
            PackageUtils.putSafely(extra, "download_scene", info.getDownloadScene())
            MediaServiceHub.sendEvent(
                null,
                "deeplink_url_open",
                extra,
                info
            )

            // Bit 0 of check_applink_mode (value 1) schedules a result check 5000 ms later on the
            // main handler, and DelayedCheck is given the same delay.
            when (source) {
                "auto_by_url", "by_url", "notify_by_url", "dialog_by_url" -> {
                    val mode = AdGlobals.getSettings().optInt("check_applink_mode")
                    if ((mode and 1) != 0) {
                        PackageUtils.putSafely(extra, "check_applink_result_by_sdk", 1)
                        val checker = AppLinkChecker.instance
                        val task = DelayedCheck(
                            checker,
                            5000L, UrlOpenCheck(
                                extra,
                                info,
                                1
                            )
                        )
                        MainHandler.instance.postDelayed(task, 5000L)
                    } else {
                        AdGlobals.getAppLinkHandler()
                        AdGlobals.getContext()
                        info.getAdId()
                        info.getLogExtra()
                        info.getExtraValue()
                        info.getPackageName()
                    }
                }
            }
        }
        */

        /**
         * Keys are csd-0, csd-1 and so on, in list order. ByteBuffer.wrap shares each array rather
         * than copying it.
         */
        @JvmStatic
        fun setCsdBuffers(format: MediaFormat, csdBuffers: List<ByteArray>) {
            for (i in csdBuffers.indices) {
                val csdBuffer = ByteBuffer.wrap(csdBuffers[i])
                format.setByteBuffer(Helpers.concatInt("csd-", i), csdBuffer)
            }
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        @JvmStatic
        fun reportDeepLinkOpenFail(
            source: String, g: OpenResult,
            extra: JSONObject?, info: ErrorResult,
        ) {
            PackageUtils.putSafely(extra, "applink_source", source)
            PackageUtils.putSafely(extra, "error_code", g.errorCode)
            PackageUtils.putSafely(extra, "download_scene", info.getDownloadScene())
            MediaServiceHub.sendEvent(
                null,
                "deeplink_url_open_fail",
                extra,
                info
            )
        }
        */

        /**
         * Before API 28 this is emulated with top padding. top lies above the baseline and is
         * negative, so the padding is height + top. Example: top -20 and height 30 give padding
         * 10. A height not above |top| leaves the padding unchanged.
         */
        @JvmStatic
        fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
            ArgChecks.checkNonNegative(height)
            if (Build.VERSION.SDK_INT >= 28) {
                TextViewApi28.setFirstBaselineToTopHeight(view, height)
                return
            }
            val fontMetricsInt = view.paint.fontMetricsInt
            val top = if (TextViewApi16.getIncludeFontPadding(view)) {
                fontMetricsInt.top
            } else {
                fontMetricsInt.ascent
            }
            if (height > Math.abs(top)) {
                view.setPadding(view.paddingLeft, height + top, view.paddingRight, view.paddingBottom)
            }
        }

        /**
         * Trace needs API 18. Each beginSection must be matched by an endSection on the same
         * thread.
         */
        @JvmStatic
        fun beginSection(name: String) {
            if (Platform.sdkInt >= 18) {
                Trace.beginSection(name)
            }
        }

        /**
         * Before API 28 only bold or normal exist, and weights above 400 become bold. Example: 500
         * becomes bold, 400 stays normal.
         */
        @JvmStatic
        fun applyFontWeight(view: TextView, weight: Int) {
            view.typeface = if (Build.VERSION.SDK_INT >= 28) {
                TypefaceApi28.create(Typeface.DEFAULT, weight)
            } else {
                Typeface.defaultFromStyle(if (weight > 400) 1 else 0)
            }
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        /**
         * Flags are sent as 1 for yes and 2 for no. An exception stops the remaining fields, but
         * those already put stay. With a null info, only the three device flags are added.
         */
        @JvmStatic
        fun fillDownloadInfo(info: DownloadInfo?, extra: JSONObject) {
            try {
                if (info != null) {
                    extra.putOpt("total_bytes", info.totalBytes)
                    extra.putOpt("cur_bytes", info.getCurBytes())
                    extra.putOpt("chunk_count", info.chunkCount)
                    extra.putOpt("app_name", info.getTitle())
                    extra.putOpt("network_quality", info.networkQuality)
                    extra.putOpt("save_path", info.savePath)
                    extra.putOpt("file_name", info.name)
                    extra.putOpt("download_status", info.getStatus())

                    //添加点击下载时记录的信息
                    val id = info.getId()
                    var task: DownloadModel? = null
                    // Linear scan over the stored models; the first whose downloadId matches wins.
                    for (value in DownloadRecordStore.instance.models.values) {
                        val model = value as DownloadModel?
                        if (model != null && model.downloadId == id) {
                            task = model
                            break
                        }
                    }
                    if (task != null) {
                        extra.putOpt("click_download_time", task.clickDownloadTime)
                        extra.putOpt("click_download_size", task.clickDownloadSize)
                    }
                }

                extra.putOpt("permission_notification", if (NotificationChecker.isEnabled()) 1 else 2)
                extra.putOpt("network_available", if (Constants.isNetworkAvailable(AdGlobals.getContext())) 1 else 2)
                extra.putOpt("network_is_wifi", if (Constants.isWifi(AdGlobals.getContext())) 1 else 2)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        */

        /**
         * bottom lies below the baseline and is positive, so the padding is height - bottom.
         * Example: bottom 6 and height 16 give 10. A height not above |bottom| leaves the padding
         * unchanged.
         */
        @JvmStatic
        fun setLastBaselineToBottomHeight(view: TextView, height: Int) {
            ArgChecks.checkNonNegative(height)
            val fontMetricsInt = view.paint.fontMetricsInt
            val bottom = if (TextViewApi16.getIncludeFontPadding(view)) {
                fontMetricsInt.bottom
            } else {
                fontMetricsInt.descent
            }
            if (height > Math.abs(bottom)) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, height - bottom)
            }
        }

        /**
         * The difference is added as extra spacing and may be negative. Example: font height 20
         * with a requested 24 adds 4.
         */
        @JvmStatic
        fun setLineHeight(view: TextView, height: Int) {
            ArgChecks.checkNonNegative(height)
            val fontHeight = view.paint.getFontMetricsInt(null)
            if (height != fontHeight) {
                view.setLineSpacing((height - fontHeight).toFloat(), 1.0f)
            }
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        @JvmStatic
        fun bufferedFlow(block: BlockFunction): FlowSource {
            val producer = FlowProducer(block, null)
            return Ext.buffer(BlockFlow(producer), -2)
        }

        /**
         * Checks a FLAC frame header at the reader's position against the stream info and
         * stores the frame's first sample number.
         */
        @JvmStatic
        fun checkBlockHeader(
            reader: ByteReader, streamInfo: StreamInfo, frameStartMarker: Int, sampleNumberHolder: SampleNumberHolder,
        ): Boolean {
            // Reads move the reader forward even when this returns false, and the position is not
            // restored here. The caller must reset it before trying another offset. headerPosition
            // is kept so the CRC below covers every header byte read.
            val headerPosition = reader.position
            val header = reader.readUnsignedInt()
            // The top 16 bits hold the 14-bit FLAC sync code, the reserved bit and the
            // blocking-strategy bit. frameStartMarker must therefore include the strategy bit the
            // stream uses.
            val syncCode = header ushr 16
            if (syncCode != frameStartMarker.toLong()) {
                return false
            }

            // This is the lowest bit of the sync field. When it is 0 the block size is fixed, and
            // the coded number below counts frames rather than samples.
            val isBlockSizeVariable = (syncCode and 1L) == 1L
            val blockSizeKey = (header shr 12 and 0xFL).toInt()
            val sampleRateKey = (header shr 8 and 0xFL).toInt()
            val channelAssignmentKey = (header shr 4 and 0xFL).toInt()
            val bitsPerSampleKey = (header shr 1 and 0x7L).toInt()
            val reservedBit = (header and 1L) == 1L

            // Keys 0-7 give channels - 1 directly. Keys 8-10 are the stereo decorrelation modes
            // and need exactly two channels. Keys 11-15 are reserved and never match.
            val channelsMatch = if (channelAssignmentKey <= 7) {
                channelAssignmentKey == streamInfo.channels - 1
            } else {
                channelAssignmentKey <= 10 && streamInfo.channels == 2
            }
            // A bits-per-sample key of 0 means the value comes from the stream info. The reserved
            // bit must be clear.
            if (channelsMatch && (bitsPerSampleKey == 0 || bitsPerSampleKey == streamInfo.bitsPerSampleKey) && !reservedBit) {
                val number = try {
                    reader.readUtf8EncodedLong()
                } catch (e: NumberFormatException) {
                    return false
                }
                // The sample number is stored before the remaining checks, so the holder can be
                // overwritten even when false is returned. Example: fixed blocking, frame 3,
                // maxBlockSize 4096 gives sample 12288.
                sampleNumberHolder.sampleNumber = if (!isBlockSizeVariable) number * streamInfo.maxBlockSize else number

                // This must come right after the coded number, because keys 6 and 7 read their
                // size bytes from this position.
                val blockSize = getBlockSizeSamples(blockSizeKey, reader)
                if (blockSize != -1 && blockSize <= streamInfo.maxBlockSize) {
                    // Key 0 takes the rate from the stream info, and keys 1-11 are fixed codes
                    // that must equal the stream's. Key 12 reads kHz from one byte; 13 reads Hz
                    // and 14 reads tens of Hz from two bytes; 15 is rejected. Example: key 14 with
                    // value 4410 gives 44100.
                    if (sampleRateKey != 0) {
                        if (sampleRateKey <= 11) {
                            if (sampleRateKey != streamInfo.sampleRateKey) {
                                return false
                            }
                        } else {
                            val sampleRate = streamInfo.sampleRate
                            if (sampleRateKey == 12) {
                                if (reader.readUnsignedByte() * 1000 != sampleRate) {
                                    return false
                                }
                            } else {
                                if (sampleRateKey > 14) {
                                    return false
                                }
                                val value = reader.readUnsignedShort()
                                if ((if (sampleRateKey == 14) value * 10 else value) != sampleRate) {
                                    return false
                                }
                            }
                        }
                    }

                    // CRC-8 over the header bytes, excluding the CRC byte itself
                    val expectedCheck = reader.readUnsignedByte()
                    // end is the index of the CRC byte, so the loop covers every header byte
                    // before it.
                    val end = reader.position - 1
                    val data = reader.data
                    var actualCheck = 0
                    for (i in headerPosition until end) {
                        actualCheck = Platform.crc8Table[actualCheck xor (data[i].toInt() and 0xFF)]
                    }
                    if (expectedCheck == actualCheck) {
                        return true
                    }
                }
            }
            return false
        }
        */

        /**
         * Must be called with the parser on a start tag; it consumes up to and including the
         * matching end tag. Example: from <a> over <a><b/></a>, depth goes 1, 2, 1, 0.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun skipTag(parser: XmlResourceParser) {
            var depth = 1
            while (depth > 0) {
                when (parser.next()) {
                    2 -> depth++
                    3 -> depth--
                }
            }
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        /**
         * Throws when value does not fit in Int. Example: 2147483648 narrows to -2147483648, which
         * differs, so the check fails.
         */
        @JvmStatic
        fun checkedCast(value: Long): Int {
            val result = value.toInt()
            Ext.checkArgument(value, "Out of range: %s", result.toLong() == value)
            return result
        }
        */

        /** Check failed result, throw.  */
        @JvmStatic
        fun throwIfFailure(result: Any?) {
            Result.success(result).getOrThrow()
        }

        @JvmStatic
        fun clampFloat(value: Float, begin: Float, end: Float): Float {
            if (value < begin) {
                return begin
            }
            if (value > end) {
                return end
            }
            return value
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        /**
         * IntArrayAsList copies only its [start, end) range. Other elements must be non-null
         * Numbers, and fractional values are truncated by toInt.
         */
        @JvmStatic
        fun clarifyCollection(collection: Collection<*>): IntArray {
            if (collection is IntArrayAsList) {
                return Arrays.copyOfRange(collection.array, collection.start, collection.end)
            }

            val values = collection.toTypedArray()
            return IntArray(values.size) {
                (values[it] as Number).toInt()
            }
        }
        */

        @JvmStatic
        fun clampInt(value: Int, begin: Int, end: Int): Int {
            if (value < begin) {
                return begin
            }
            if (value > end) {
                return end
            }
            return value
        }

        /**
         * Lists with two or more elements are copied, so later changes to the source do not show.
         * Zero and one elements use shared or singleton instances.
         */
        @JvmStatic
        fun toUnmodifiableList(list: List<*>): List<*> {
            return when (list.size) {
                0 -> EmptyListHolder.instance
                1 -> Collections.singletonList(CollectionExt.single(list))
                else -> Collections.unmodifiableList(ArrayList(list))
            }
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        @JvmStatic
        fun requestFlow(requester: Requester, path: String, start: Int, count: Int, mode: Int): FlowSource {
            val source = requester as RequestSource
            val block = RequestBlock(source, path, start, count, mode, 20, null)
            val flow = BlockFlow(block)
            val retry = RetryBlock(0, null)
            return Ext.flowOn(CatchingFlow(flow, retry), source.dispatcher as Dispatcher)
        }
        */

        /**
         * Maps with two or more entries are copied into a LinkedHashMap, which keeps their
         * iteration order.
         */
        @JvmStatic
        fun toUnmodifiableMap(map: Map<*, *>): Map<*, *> {
            return when (map.size) {
                0 -> EmptyMapHolder.instance
                1 -> {
                    val single = CollectionExt.first(map.entries) as Map.Entry<*, *>
                    Collections.singletonMap(single.key, single.value)
                }
                else -> Collections.unmodifiableMap(LinkedHashMap(map))
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun findZipEndOfCentralDirectory(
            file: RandomAccessFile, maxCommentSize: Int
        ): Pair<ByteBuffer, Long>? {
            // Scan back from the end of the file for the End Of Central Directory record, which
            // is 22 bytes long plus a comment of at most maxCommentSize bytes.
            if (maxCommentSize < 0 || maxCommentSize > 65535) {
                throw IllegalArgumentException("maxCommentSize: $maxCommentSize")
            }

            val fileLength = file.length()
            if (fileLength < 22L) {
                return null
            }

            // Only the tail that could hold the record is read. Example: a 1000-byte file with
            // maxCommentSize 65535 is read whole from offset 0, while a larger file reads its last
            // 65557 bytes.
            val buf = ByteBuffer.allocate(Math.min(maxCommentSize.toLong(), fileLength - 22L).toInt() + 22)
            // ZIP fields are little-endian. checkLittleEndian below rejects the buffer unless this
            // order is set.
            buf.order(ByteOrder.LITTLE_ENDIAN)

            val bufOffsetInFile = fileLength - buf.capacity()
            file.seek(bufOffsetInFile)
            file.readFully(buf.array(), buf.arrayOffset(), buf.capacity())

            checkLittleEndian(buf)
            val capacity = buf.capacity()
            var eocdIndex = -1
            if (capacity >= 22) {
                val maxCommentLength = capacity - 22
                val max = Math.min(maxCommentLength, 65535)
                // The shortest comment is tried first, meaning a record that ends exactly at the
                // end of the file; the scan then moves backward.
                for (commentLength in 0..max) {
                    val index = maxCommentLength - commentLength
                    // A candidate needs both the EOCD signature and a comment-length field at
                    // offset 20 equal to the bytes that follow the record. Signature bytes inside
                    // a comment are rejected unless their length also lines up.
                    if (buf.getInt(index) == 101010256 &&
                        (buf.getShort(index + 20).toInt() and 0xffff) == commentLength
                    ) {
                        eocdIndex = index
                        break
                    }
                }
            }

            if (eocdIndex == -1) {
                return null
            }

            // Extract eocd
            (buf as Buffer).position(eocdIndex)
            // slice() starts at the record but resets the byte order to big-endian, so the order
            // is set again. The second pair element is the record's absolute offset in the file.
            val eocdBuf = buf.slice()
            eocdBuf.order(ByteOrder.LITTLE_ENDIAN)

            return Pair.create(eocdBuf, bufOffsetInFile + eocdIndex)
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        /**
         * z1 true asks for the boxed class, as generic arguments cannot be primitive. Non-class
         * classifiers throw, and a type without arguments is the raw class.
         */
        @JvmStatic
        fun toJavaType(p: TypeRef, z1: Boolean): Type {
            val classifier = p.classifier()
            if (classifier !is ClassRef) {
                throw UnsupportedOperationException("Unsupported type classifier: $p")
            }

            val c: Class<*> = if (z1) Ext.javaObjectType(classifier) else Ext.javaClass(classifier)
            var type: Type = c

            val arguments = p.arguments
            if (arguments.isEmpty()) {
                return type
            }
            if (c.isArray) {
                // Primitive arrays take no generic argument.
                if (c.componentType.isPrimitive) {
                    return type
                }
                val projection = CollectionExt.singleOrNull(arguments) as TypeArgument?
                    ?: throw IllegalArgumentException(
                        "kotlin.Array must have exactly one type argument: $p"
                    )
                val variance = projection.variance
                val mapped = if (variance == null) -1 else VarianceMappings.ordinals[variance.ordinal]
                if (mapped != -1 && mapped != 1) {
                    if (mapped != 2 && mapped != 3) {
                        throw UnmatchedBranchException()
                    }
                    val componentType = javaTypeOf(projection.type!!)
                    // A plain class component already yields the right array class, so a generic
                    // array type is built only for other component types.
                    if (componentType !is Class<*>) {
                        type = ArrayTypeImpl(componentType)
                    }
                }
                return type
            }
            return createParameterizedType(c, arguments)
        }
        */

        /**
         * Only A-Z change, independent of locale, and the same instance comes back when nothing
         * changes. XOR 0x20 flips the case: 'A' (65) becomes 'a' (97).
         */
        @JvmStatic
        fun toLowerAscii(s: String): String {
            val length = s.length
            var i = 0
            while (i < length) {
                val ch = s[i]
                if (ch >= 'A' && ch <= 'Z') {
                    val chars = s.toCharArray()
                    while (i < length) {
                        val c = chars[i]
                        if (c >= 'A' && c <= 'Z') {
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return s
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        /**
         * FatalException is rethrown without being reported; any other throwable is reported
         * first.
         */
        @JvmStatic
        fun runSafely(call: SafeCall): Any? {
            return try {
                call.call()
            } catch (e: Throwable) {
                if (e is FatalException) throw e

                Logger2.instance.reportException(e, null)

                if (TextUtils.isEmpty(null)) {
                    throw e
                }
                null
            }
        }

        @JvmStatic
        fun javaTypeOf(p: TypeRef): Type {
            return toJavaType(p, false)
        }
        */

        /**
         * Only a-z change, independent of locale; the same instance comes back when nothing
         * changes.
         */
        @JvmStatic
        fun toUpperAscii(s: String): String {
            val length = s.length
            var i = 0
            while (i < length) {
                val ch = s[i]
                if (ch >= 'a' && ch <= 'z') {
                    val chars = s.toCharArray()
                    while (i < length) {
                        val c = chars[i]
                        if (c >= 'a' && c <= 'z') {
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return s
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        /**
         * Base64-decodes data after Constants.normalize, then XORs byte i with key char i mod key
         * length, giving one char per byte. Empty data or key returns null.
         */
        @JvmStatic
        fun decodeXor(data: String?, key: String?): String? {
            if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(key)) {
                val bytes = Base64.decode(Constants.normalize(data), 0)
                val keyLength = key!!.length
                val builder = StringBuilder()
                var k = 0
                for (i in bytes.indices) {
                    if (k >= keyLength) {
                        k %= keyLength
                    }
                    builder.append((bytes[i].toInt() xor key[k].code).toChar())
                    k++
                }
                return builder.toString()
            }
            return null
        }
        */

        /**
         * An end above 1073741823 throws. Otherwise this returns the larger of start and end,
         * capped at 1073741823. Example: (5, 10) gives 10, and (2000000000, 10) gives 1073741823.
         */
        @JvmStatic
        fun clampToRange(start: Int, end: Int): Int {
            if (end > 1073741823) {
                throw IllegalArgumentException(
                    String.format(
                        "min (%s) must be less than or equal to max (%s)",
                        Integer.valueOf(end), Integer.valueOf(1073741823)
                    )
                )
            }
            return Math.min(Math.max(start, end), 1073741823)
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        /**
         * Unwraps on API 26 and above, matching the wrapper added by
         * wrapCustomSelectionActionModeCallback.
         */
        @JvmStatic
        fun unwrapCustomSelectionActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            return if (callback is SelectionCallbackWrapper && Build.VERSION.SDK_INT >= 26) callback.wrapped else callback
        }
        */

        /**
         * Text of at most 800 characters is returned whole; longer text is cut to its first 500.
         */
        @JvmStatic
        fun toAhTel(e: Throwable): String {
            val ret = e.toString()
            if (ret.length > 800) {
                return ret.substring(0, 500)
            }
            return ret
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        /**
         * The source bitmap is returned as is when its config matches and either an inexact size
         * is allowed or the scale multiplier is exactly 1. Hardware configs are replaced by
         * ARGB_8888, because a Canvas cannot draw into a hardware bitmap.
         */
        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            dstSize: TargetSize,
            scale: ScaleMode,
            allowInexactSize: Boolean,
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                if (bitmap.config == (if (config != null && !Ext.isHardware(config)) config else Bitmap.Config.ARGB_8888)) {
                    if (allowInexactSize) {
                        return bitmap
                    }
                    val width = bitmap.width
                    val height = bitmap.height
                    val original = TargetSize.ORIGINAL
                    if (ScaleMath.computeMultiplier(
                            width, height,
                            if (dstSize == original) bitmap.width else SizeUtils.toPx(dstSize.width, scale),
                            if (dstSize == original) bitmap.height else SizeUtils.toPx(dstSize.height, scale),
                            scale
                        ) == 1.0
                    ) {
                        return bitmap
                    }
                }
            }

            val mutated = drawable.mutate()
            var srcWidth = (mutated as? BitmapDrawable)?.bitmap?.width ?: mutated.intrinsicWidth
            // A side without an intrinsic size is drawn at 512 px.
            if (srcWidth <= 0) {
                srcWidth = 512
            }
            var srcHeight = 512
            val intrinsicHeight = (mutated as? BitmapDrawable)?.bitmap?.height ?: mutated.intrinsicHeight
            if (intrinsicHeight > 0) {
                srcHeight = intrinsicHeight
            }

            val original = TargetSize.ORIGINAL
            val multiplier = ScaleMath.computeMultiplier(
                srcWidth, srcHeight,
                if (dstSize == original) srcWidth else SizeUtils.toPx(dstSize.width, scale),
                if (dstSize == original) srcHeight else SizeUtils.toPx(dstSize.height, scale),
                scale
            )
            val bitmapWidth = Ext.roundToInt(srcWidth * multiplier)
            val bitmapHeight = Ext.roundToInt(multiplier * srcHeight)

            val bitmap = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                if (config == null || Ext.isHardware(config)) Bitmap.Config.ARGB_8888 else config
            )

            // Bounds are restored after drawing so the drawable keeps its own layout.
            with(mutated) {
                val oldLeft = bounds.left
                val oldTop = bounds.top
                val oldRight = bounds.right
                val oldBottom = bounds.bottom
                setBounds(0, 0, bitmapWidth, bitmapHeight)
                draw(Canvas(bitmap))
                setBounds(oldLeft, oldTop, oldRight, oldBottom)
            }

            return bitmap
        }
        */

        /**
         * Same centre as offsetByHalf, but fallback is returned when count is 0 or less.
         */
        @JvmStatic
        fun pickCenter(fallback: Float, start: Float, size: Float, count: Int): Float {
            if (count > 0) {
                return size / 2.0f + start
            }
            return fallback
        }

        /**
         * Only fields declared on c itself are found; a missing field gives null.
         */
        @JvmStatic
        fun getAccessibleField(c: Class<*>, name: String): Field? {
            return try {
                val declaredField = c.getDeclaredField(name)
                if (declaredField != null) {
                    declaredField.isAccessible = true
                }
                declaredField
            } catch (e: NoSuchFieldException) {
                null
            }
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        /**
         * Moves the view to the start point right away. Returns null when start and end match,
         * otherwise a straight-line path.
         */
        @JvmStatic
        fun createTranslationPath(view: View, startX: Float, startY: Float, endX: Float, endY: Float): TranslationAnimation? {
            val translationX = view.translationX
            val translationY = view.translationY
            Math.round(startX - translationX)
            Math.round(startY - translationY)
            view.translationX = startX
            view.translationY = startY
            if (startX == endX && startY == endY) {
                return null
            }
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return TranslationAnimation(path, view)
        }

        /**
         * Wraps only on API 26 and 27, and never twice.
         */
        @JvmStatic
        fun wrapCustomSelectionActionModeCallback(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 26 && sdkInt <= 27 && callback !is SelectionCallbackWrapper && callback != null) {
                return SelectionCallbackWrapper(callback, view)
            }
            return callback
        }

        /**
         * Unlike tryLaunchPlan, this does not check the ROM. v1 points at the target file path and
         * the other file plans at savePath. o3 needs file_content_uri in extras, and vbi builds a
         * URI from the configured authority. Returns null for a null context, an empty savePath or
         * plan, an unknown plan, or o3 without a URI.
         */
        @JvmStatic
        fun createInstallPlan(context: Context?, plan: String?, obj: JSONObject?, info: DownloadInfo): BasePlanLauncher? {
            var launcher: BasePlanLauncher? = null
            if (context != null) {
                val savePath = info.savePath
                if (!TextUtils.isEmpty(savePath) && !TextUtils.isEmpty(plan)) {
                    val file = File(savePath)
                    val settings = SettingsStore.forId(info.getId(), info)
                    if (plan == "v1") {
                        launcher = PlanLauncher(context, settings, info.getTargetFilePath(), 4)
                    } else if (plan == "v2") {
                        launcher = PlanLauncher(context, settings, file.absolutePath, 5)
                    } else if (plan == "v3") {
                        launcher = PlanLauncher(context, settings, file.absolutePath, 6)
                    } else if (plan == "o1") {
                        launcher = PlanLauncher(context, settings, file.absolutePath, 2)
                    } else if (plan == "o2") {
                        launcher = PlanLauncher(context, settings, file.absolutePath, 3)
                    } else if (plan == "o3") {
                        info.ensureExtras()
                        val contentUri = info.extras.optString("file_content_uri")
                        if (!TextUtils.isEmpty(contentUri)) {
                            launcher = ContentUriPlanLauncher(context, settings, file.absolutePath, contentUri, info.name)
                        }
                    } else if (plan == "custom") {
                        launcher = CustomPlanLauncher(context, settings, file.absolutePath, obj)
                    } else if (plan == "vbi") {
                        DownloaderFacade.getInstance(context)
                        val id = info.getId()
                        val handler = DownloadHandlers.getInstance().getHandler(id)
                        val entry = if (handler != null) handler.getDownloadEntry(id) else null
                        val authority = ConfigHolder.getInstance().authority
                        val apkFile = File(info.savePath + File.separator + info.name)
                        info.getId()
                        val uri = FileUris.getUri(entry, context, authority, apkFile)
                        launcher = PlanLauncher(context, settings, uri.toString(), 7)
                    }
                }
            }
            return launcher
        }

        @JvmStatic
        fun failedResult(exception: Throwable): Failure {
            return Failure(exception)
        }

        /**
         * "plan_b" tries only the custom plan. Otherwise device_plans is a comma list tried in
         * order: the first success sets code 0, and each failure appends digit 3. Trailing empty
         * items are dropped, so "v1,v2," tries two plans; an empty device_plans leaves code as it
         * was.
         */
        @JvmStatic
        fun buildPlan(obj: JSONObject, a: SettingsStore): PlanResult {
            val b = PlanResult()
            b.type = obj.optString("type")
            if ("plan_b" == b.type) {
                b.plan = "custom"
                if (tryLaunchPlan(AppContext.getContext(), a, "custom", obj)) {
                    b.code = 0
                    return b
                }
                appendPlanCode(b, 3)
            } else {
                val devicePlans = obj.optString("device_plans")
                b.plan = devicePlans
                if (!TextUtils.isEmpty(devicePlans)) {
                    for (plan in devicePlans.split(",".toRegex()).dropLastWhile { it.isEmpty() }) {
                        if (tryLaunchPlan(AppContext.getContext(), a, plan, obj)) {
                            b.code = 0
                            return b
                        }
                        appendPlanCode(b, 3)
                    }
                }
            }
            return b
        }

        /**
         * Top-level classes get no owner, and static nested classes get their raw declaring class.
         */
        @JvmStatic
        fun createParameterizedType(
            c: Class<*>,
            arguments: List<TypeArgument>,
        ): ParameterizedJavaType {
            val ownerType = c.declaringClass

            if (ownerType == null) {
                val typeArguments = ArrayList<Type>(IterableExt.sizeOrDefault(arguments, 10))
                for (argument in arguments) {
                    typeArguments.add(toJavaTypeArgument(argument))
                }
                return ParameterizedJavaType(c, null, typeArguments)
            }

            if (Modifier.isStatic(c.modifiers)) {
                val typeArguments = ArrayList<Type>(IterableExt.sizeOrDefault(arguments, 10))
                for (argument in arguments) {
                    typeArguments.add(toJavaTypeArgument(argument))
                }
                return ParameterizedJavaType(c, ownerType, typeArguments)
            }

            // Inner class: the trailing arguments belong to the outer class
            val typeParametersCount = c.typeParameters.size
            // Example: for Outer<A>.Inner<B> the list is [B, A]. Inner keeps [B], and Outer is
            // built from [A].
            val owner = createParameterizedType(
                ownerType,
                arguments.subList(typeParametersCount, arguments.size)
            )
            val ownArguments = arguments.subList(0, typeParametersCount)
            val typeArguments = ArrayList<Type>(IterableExt.sizeOrDefault(ownArguments, 10))
            for (argument in ownArguments) {
                typeArguments.add(toJavaTypeArgument(argument))
            }
            return ParameterizedJavaType(c, owner, typeArguments)
        }

        @JvmStatic
        fun reportLpComplianceError(errorCode: Int, id: Long) {
            val extra = JSONObject()
            try {
                extra.putOpt("error_code", errorCode)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val downloadInfo = DownloadRecordStore.instance.getModelBox(id)
            MediaServiceHub.sendEvent(
                null,
                "lp_compliance_error", extra,
                downloadInfo
            )
        }

        /**
         * With no factoryProducer, a DefaultFactoryProvider for this receiver is used.
         */
        @JvmStatic
        fun com.bytedance.scene.h_2.createViewModelLazy(
            viewModelClass: kotlin.reflect.KClass<*>,
            storeProducer: Producer,
            factoryProducer: Producer?,
        ): SceneViewModelLazy {
            val factory = factoryProducer ?: DefaultFactoryProvider(this, 0)
            return SceneViewModelLazy(viewModelClass, storeProducer, factory)
        }

        /**
         * Statuses 2, -3, -1, -4, -2, 6 and 0 are always reported. Every exception, including a
         * listener target that is not a ConfigHolder, is printed and swallowed.
         */
        @JvmStatic
        fun notifyMonitorListener(status: Int, exception: DownloadException?, task: DownloadTask?) {
            if (task == null) {
                return
            }
            try {
                val info = task.info ?: return
                val isDefaultStatus = status == 2 || status == -3 || status == -1 || status == -4 ||
                        status == -2 || status == 6 || status == 0
                if (!isDefaultStatus) {
                    // Other statuses are only reported when the download lists them
                    val statuses = info.monitorStatuses
                    if (statuses == null || statuses.isEmpty()) {
                        return
                    }
                    var listed = false
                    for (s in statuses) {
                        if (status == s) {
                            listed = true
                            break
                        }
                    }
                    if (!listed) {
                        return
                    }
                }
                try {
                    val holder = task.listenerHolder
                    if (holder != null) {
                        val config = holder.target as ConfigHolder
                        config.monitorListener?.onStatus(info, exception, status)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        //判断如果installNonMarketApps为true，则可安装
        @JvmStatic
        fun isInstallNonMarketEnabled(context: Context?): Boolean {
            if (context == null) {
                return true
            }

            // A missing setting reads as 1 and any error as true, so only an explicit value of 0
            // or less counts as disabled.
            return try {
                val value = Settings.Secure.getInt(
                    context.contentResolver,
                    "install_non_market_apps", 1
                )
                value > 0
            } catch (e: Throwable) {
                true
            }
        }

        @JvmStatic
        fun reportLpComplianceErrorFor(errorCode: Int, f: ModelBox) {
            val extra = JSONObject()
            try {
                extra.putOpt("error_code", errorCode)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            MediaServiceHub.sendEvent(
                null, "lp_compliance_error", extra, f
            )
        }

        /**
         * Names are collected and the cursor closed before any DROP runs, so sqlite_master is not
         * changed while it is being read. Only triggers whose names start with
         * room_fts_content_sync_ are dropped.
         */
        @JvmStatic
        fun dropRoomFtsTriggers(c: Database) {
            val triggerNames = ListBuilder()
            c.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                while (cursor.moveToNext()) {
                    triggerNames.add(cursor.getString(0))
                }
            }
            val iterator = ListBuilders.build(triggerNames).listIterator(0)
            while (iterator.hasNext()) {
                val triggerName = iterator.next() as String
                if (StringExt.startsWith(triggerName, "room_fts_content_sync_", false)) {
                    c.execute("DROP TRIGGER IF EXISTS $triggerName")
                }
            }
        }

        /**
         * Gated by monitor_download_io; host IPs are not sent for this event.
         */
        @JvmStatic
        fun reportDownloadIo(
            a: SettingsStore, d: DownloadInfo, url: String?, r: ReadResult?, isCache: Boolean, httpCacheOnly: Boolean,
            error: DownloadException?, length: Long, time: Long, withTime: Boolean,
            readTime: Long, writeTime: Long, syncTime: Long,
        ) {
            val eventType = "download_io"
            val opt = a.getInt("monitor_download_io", 0)
            reportDownloadMetrics(
                eventType,
                opt,
                a,
                d,
                url,
                null,
                null,
                r,
                isCache,
                httpCacheOnly,
                error,
                length,
                time,
                withTime,
                readTime,
                writeTime,
                syncTime
            )
        }
        */

        @JvmStatic
        fun endSection() {
            if (Platform.sdkInt >= 18) {
                Trace.endSection()
            }
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        @JvmStatic
        fun reportSegmentIo(
            a: SettingsStore, d: DownloadInfo, url: String?, hostIp: String?, realHostIp: String?, pool: Boolean,
            r: ReadResult?, error: DownloadException?, byteCount: Long, timeNanos: Long,
        ) {
            val eventType = "segment_io"
            val rate = a.getInt("monitor_segment_io", 0)
            reportDownloadMetrics(
                eventType,
                rate,
                a,
                d,
                url,
                hostIp,
                realHostIp,
                r,
                pool,
                false,
                error,
                byteCount,
                timeNanos,
                false,
                -1L,
                -1L,
                -1L
            )
        }

        /**
         * A single time point always gives a constant fit. Type 0 gives a monotonic cubic fit, 2 a
         * constant fit, and any other value a linear fit. values[i] belongs to times[i], and every
         * row must be as long as values[0]; an empty times array throws.
         */
        @JvmStatic
        fun createCurveFit(type: Int, times: DoubleArray, values: Array<DoubleArray>): AppUtils {
            var curveType = type
            if (times.size == 1) {
                curveType = 2
            }
            var previous = 0.0
            if (curveType != 0) {
                if (curveType != 2) {
                    val fit = LinearFit()
                    val dimensions = values[0].size
                    fit.times = times
                    fit.values = values
                    if (dimensions > 2) {
                        var i = 0
                        while (i < times.size) {
                            val px = values[i][0]
                            if (i > 0) {
                                Math.hypot(px - previous, px - previous)
                            }
                            i++
                            previous = px
                        }
                    }
                    return fit
                }
                val fit = ConstantFit()
                fit.time = times[0]
                fit.value = values[0]
                return fit
            }

            // Monotonic cubic fit: secant slopes, averaged tangents, then clamped tangents
            val fit = MonotonicFit()
            val count = times.size
            val dimensions = values[0].size
            val last = count - 1
            val slopes = Array(last) { DoubleArray(dimensions) }
            val tangents = Array(count) { DoubleArray(dimensions) }
            // Times must strictly increase, since dt is a divisor. End tangents take the one-sided
            // secant, and inner tangents average the two neighbouring secants. Example: slopes 2
            // and 4 around a point give tangent 3.
            for (j in 0 until dimensions) {
                var i = 0
                while (i < last) {
                    val next = i + 1
                    val dt = times[next] - times[i]
                    val slope = (values[next][j] - values[i][j]) / dt
                    slopes[i][j] = slope
                    if (i == 0) {
                        tangents[i][j] = slope
                    } else {
                        tangents[i][j] = (slopes[i - 1][j] + slope) * 0.5
                    }
                    i = next
                }
                tangents[last][j] = slopes[count - 2][j]
            }
            // Segments are processed left to right. Each one sees the shared tangent that the
            // previous segment may already have scaled down.
            for (i in 0 until last) {
                for (j in 0 until dimensions) {
                    val slope = slopes[i][j]
                    // A flat segment gets zero tangents at both ends, so the curve cannot
                    // overshoot between two equal values.
                    if (slope == 0.0) {
                        tangents[i][j] = 0.0
                        tangents[i + 1][j] = 0.0
                    } else {
                        val alpha = tangents[i][j] / slope
                        val beta = tangents[i + 1][j] / slope
                        val hypot = Math.hypot(alpha, beta)
                        // When hypot(alpha, beta) exceeds 9, both tangents are scaled by 3 /
                        // hypot. Example: alpha 9 and beta 6 give hypot ≈ 10.82 and t ≈ 0.277, so
                        // the tangents become about 2.50 and 1.66 times the slope.
                        if (hypot > 9.0) {
                            val t = 3.0 / hypot
                            tangents[i][j] = alpha * t * slopes[i][j]
                            tangents[i + 1][j] = t * beta * slopes[i][j]
                        }
                    }
                }
            }
            fit.times = times
            fit.values = values
            fit.tangents = tangents
            return fit
        }

        /**
         * Nothing is sent unless monitor_download_connect is 2 or 3; with 1 the JSON is built and
         * dropped. A value of 0 or less, a null downloadInfo or an empty url returns early.
         */
        @JvmStatic
        fun reportDownloadConnect(
            r: ConnectResult?, url: String?, host: String?, connectTimeNano: Long,
            connectType: String?, netLib: Int, ex: IOException?, downloadInfo: DownloadInfo?,
        ) {
            val info = downloadInfo ?: return

            var message: String? = null
            val a = SettingsStore.forId(info.getId(), null)
            val opt = a.getInt("monitor_download_connect", 0)
            if (opt <= 0) {
                return
            }

            if (TextUtils.isEmpty(url)) {
                return
            }

            try {
                var statusCode = -1
                var realHost: String? = null
                if (r != null) {
                    try {
                        statusCode = r.getResponseCode()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    if (r is HttpConnection) {
                        realHost = ""
                    }
                }
                var requestLog = ""
                // A status outside 200-399 counts as failed. A failure is reported only on the
                // first connect or after a successful one, so repeated failures are skipped.
                if (statusCode < 200 || statusCode >= 400) {
                    if (info.connectCount != 0) {
                        val lastStatusCode = info.lastStatusCode
                        if (lastStatusCode < 200 || lastStatusCode >= 400) {
                            return
                        }
                    }
                    if (ex != null) {
                        if (!Constants.isNetworkAvailable(AppContext.getContext())) {
                            // 1049 marks a failure while no network is available.
                            statusCode = 1049
                            requestLog = ""
                        } else {
                            try {
                                Constants.parseException(ex, "")
                                throw NullPointerException()
                            } catch (e: DownloadException) {
                                statusCode = e.errorCode
                                message = e.errorMessage
                                requestLog = if (e is HttpDownloadException) e.requestLog else ""
                            }
                        }
                    }
                }

                // url_path is the path without its last segment. Example: /a/b/app.apk gives
                // /a/b/.
                val uri = Uri.parse(url)
                val urlHost = uri.host
                var urlPath = uri.path
                val urlLastPathSegment = uri.lastPathSegment
                if (!TextUtils.isEmpty(urlPath) && !TextUtils.isEmpty(urlLastPathSegment)) {
                    try {
                        urlPath = urlPath!!.substring(0, urlPath.length - urlLastPathSegment!!.length)
                    } catch (ignored: Throwable) {
                    }
                }
                val json = JSONObject()

                try {
                    json.put("setting_tag", a.getString("setting_tag", ""))
                    json.put("url_host", urlHost)
                    json.putOpt("host_ip", host)
                    json.putOpt("host_real_ip", realHost)
                    json.put("url_path", urlPath)
                    json.put("url_last_path_segment", urlLastPathSegment)
                    json.put("net_lib", netLib)
                    json.put("connect_type", connectType)
                    json.put("status_code", statusCode)
                    json.put("request_log", requestLog)
                    if (message != null) {
                        // error_msg is cut to exception_msg_length characters, default 500. A
                        // length of 0 sends an empty string.
                        val exceptionLength = a.getInt("exception_msg_length", 500)
                        json.put(
                            "error_msg",
                            if (exceptionLength != 0) {
                                if (!TextUtils.isEmpty(message) && message.length > exceptionLength) {
                                    message.substring(0, exceptionLength)
                                } else {
                                    message
                                }
                            } else {
                                ""
                            }
                        )
                    }
                    json.put("connect_time", connectTimeNano)
                    json.put("pkg_name", info.packageName)
                    json.put("name", info.getTitle())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (opt != 2 && opt != 3) {
                    return
                }
                AppContext.getMonitor().monitorEvent(info.getId(), "download_connect", json)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Follows component() through providers until it reaches a ComponentOwner, which is cast
         * to type. Any other holder throws.
         */
        @JvmStatic
        fun <T> getComponent(type: Class<T>, holder: Any): T {
            if (holder is ComponentOwner) {
                return type.cast(holder)
            }
            if (holder !is ComponentOwnerProvider) {
                throw IllegalStateException(
                    String.format(
                        "Given component holder %s does not implement %s or %s",
                        holder.javaClass, ComponentOwner::class.java, ComponentOwnerProvider::class.java
                    )
                )
            }
            return getComponent(type, holder.component())
        }

        @JvmStatic
        fun putPatchInfo(model: DownloadModel, obj: JSONObject) {
            try {
                obj.put("is_patch_apply_handled", if (model.patchApplyHandled) 1 else 0)
                obj.put("origin_mime_type", model.originMimeType)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Keeps at most one monitor: the previous one is unregistered before the new one is stored
         * and registered.
         */
        @JvmStatic
        fun startUnknownSourceMonitor(
            context: Context, intent: Intent, downloadId: Int, config: JSONObject, e: InstallCallback,
        ) {
            val previous = unknownSourceMonitor
            if (previous != null) {
                LifecycleMonitor.instance.unregister(previous)
                unknownSourceMonitor = null
            }

            val monitor = TimeoutTask(
                context, intent, downloadId, config, e
            )
            unknownSourceMonitor = monitor
            LifecycleMonitor.instance.register(monitor)
        }

        @JvmStatic
        fun TypeRef.javaType(): Type {
            return toJavaType(this, false)
        }
        */

        /**
         * A null input returns without touching output. After a full copy both channels are
         * closed, and with them both streams.
         */
        @JvmStatic
        fun copyStream(input: InputStream?, output: OutputStream) {
            input ?: return
            // Transfer bytes from in to out
            val a = Channels.newChannel(input)
            val b = Channels.newChannel(output)

            // One 4 KiB direct buffer is reused: flipped before writing and cleared before the
            // next read.
            val buf = ByteBuffer.allocateDirect(4 * 1024)
            while (a.read(buf) != -1) {
                (buf as Buffer).flip()
                // write may take only part of the buffer, so it repeats until nothing remains.
                while (buf.hasRemaining()) {
                    b.write(buf)
                }
                (buf as Buffer).clear()
            }
            a.close()
            b.close()
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        /**
         * A null variance is a star projection and maps to the unbounded wildcard. Ordinal 0 uses
         * the type itself, while 1 and 2 bound a wildcard on opposite sides. Argument types are
         * always boxed.
         */
        @JvmStatic
        fun toJavaTypeArgument(argument: TypeArgument): Type {
            val variance = argument.variance ?: return WildcardJavaType.STAR
            val type = argument.type!!
            return when (variance.ordinal) {
                0 -> toJavaType(type, true)
                1 -> WildcardJavaType(null, toJavaType(type, true))
                2 -> WildcardJavaType(toJavaType(type, true), null)
                else -> throw UnmatchedBranchException()
            }
        }
        */

        /**
         * Registers c by name in the first class map found: Fragment.sClassMap, then
         * FragmentFactory.sClassMap, then a per-class-loader map in FragmentFactory.sClassCacheMap. An exception while
         * using Fragment's map returns without trying FragmentFactory. Failures are printed, not thrown.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun registerFragmentClass(c: Class<*>) {
            try {
                if (Fragment::class.java.name.contains("support")) {
                    (getAccessibleField(Fragment::class.java, "sClassMap")!!.get(null) as androidx.collection.SimpleArrayMap<Any?, Any?>)
                        .put(c.name, c)
                    return
                }
                val field = getAccessibleField(Fragment::class.java, "sClassMap")
                if (field != null) {
                    (field.get(null) as androidx.collection.SimpleArrayMap<Any?, Any?>).put(c.name, c)
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            try {
                val factoryClass: Class<FragmentFactory> = FragmentFactory::class.java
                val field = getAccessibleField(factoryClass, "sClassMap")
                if (field != null) {
                    (field.get(null) as androidx.collection.SimpleArrayMap<Any?, Any?>).put(c.name, c)
                    return
                }
                val cacheField = getAccessibleField(factoryClass, "sClassCacheMap")
                if (cacheField != null) {
                    val cache = cacheField.get(null) as androidx.collection.SimpleArrayMap<Any?, Any?>
                    // A new map holding only c replaces any cached entry for c's class loader.
                    val classes = androidx.collection.SimpleArrayMap<Any?, Any?>(0)
                    classes.put(c.name, c)
                    cache.put(c.classLoader, classes)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        @JvmStatic
        fun lifecycleScopeOf(owner: LifecycleOwner): LifecycleCoroutineScopeImpl {
            val lifecycle = owner.lifecycle
            while (true) {
                val ref = lifecycle.internalScopeRef
                val existing = ref.get() as LifecycleCoroutineScopeImpl?
                if (existing != null) {
                    return existing
                }
                val job = kotlin.jvm.internal.x_2.g()
                val context = job.plus((MainDispatcherHolder.dispatcher as MainDispatcher).immediate)
                val scope = LifecycleCoroutineScopeImpl(lifecycle, context)
                do {
                    // Only the thread that installs the scope runs the call below. compareAndSet
                    // fails only when another thread stored a scope first; the inner loop then
                    // ends, and the outer loop returns that scope, so each lifecycle gets at most
                    // one.
                    if (ref.compareAndSet(null, scope)) {
                        kotlin.jvm.internal.x_2.B(
                            scope,
                            (MainDispatcherHolder.dispatcher as MainDispatcher).immediate,
                            0,
                            androidx.lifecycle.q_2(scope, null),
                            2
                        )
                        return scope
                    }
                } while (ref.get() == null)
            }
        }

        @JvmStatic
        fun runCatchingSafely(runnable: Runnable) {
            runSafely(ListenerHolder(25, runnable))
        }

        /**
         * A missing attribute or a failed inflation gives a holder with color 0.
         */
        @JvmStatic
        fun getComplexColor(
            array: TypedArray, parser: XmlPullParser, theme: Resources.Theme?, attrName: String, index: Int,
        ): ColorHolder {
            if (hasAndroidAttribute(parser, attrName)) {
                val value = TypedValue()
                array.getValue(index, value)
                val type = value.type
                // Plain color values
                if (type >= 28 && type <= 31) {
                    return ColorHolder(null, null, value.data, 0)
                }
                val resources = array.resources
                val resourceId = array.getResourceId(index, 0)
                val color = try {
                    ColorHolder.inflate(resources, resourceId, theme)
                } catch (e: Exception) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
                    null
                }
                if (color != null) {
                    return color
                }
            }
            return ColorHolder(null, null, 0, 0)
        }

        /**
         * The event is dropped when rate or timeNanos is not positive, and only rate 2 or 3 sends
         * it. status_code is 1 for isCache, 2 for httpCacheOnly, 1049 for a failure with no
         * network, the error's code for other failures, and 0 otherwise.
         */
        @JvmStatic
        fun reportDownloadMetrics(
            eventType: String, rate: Int, a: SettingsStore, d: DownloadInfo, url: String?,
            hostIp: String?, realHostIp: String?, r: ReadResult?, isCache: Boolean, httpCacheOnly: Boolean,
            error: DownloadException?, byteCount: Long, timeNanos: Long, withTime: Boolean,
            readTimeNano: Long, writeTimeNano: Long, syncTimeNano: Long,
        ) {
            if (rate <= 0 || timeNanos <= 0L) {
                return
            }

            try {
                val uri = Uri.parse(url)
                val urlHost = uri.host
                var urlPath = uri.path
                val urlLastPathSegment = uri.lastPathSegment
                if (!TextUtils.isEmpty(urlPath) && !TextUtils.isEmpty(urlLastPathSegment)) {
                    try {
                        urlPath = urlPath!!.substring(0, urlPath.length - urlLastPathSegment!!.length)
                    } catch (ignored: Throwable) {
                    }
                }
                val statusCode: Int
                var message: String? = null
                when {
                    isCache -> statusCode = 1
                    httpCacheOnly -> statusCode = 2
                    error != null -> {
                        statusCode = if (!Constants.isNetworkAvailable(AppContext.getContext())) 1049 else error.errorCode
                        message = error.errorMessage
                    }
                    else -> statusCode = 0
                }

                val json = JSONObject()
                var hitCdnCache = -1
                val netLib: Int
                // net_lib is 0 for HttpConnection, 1 for any other result type and -1 without a
                // result.
                if (r != null) {
                    netLib = if (r !is HttpConnection) 1 else 0
                    // hit_cdn_cache is -1 without a result or X-Cache header, 1 when the header
                    // contains "hit" in any case, and 0 otherwise.
                    val xCache = r.getHeader("X-Cache")
                    if (!TextUtils.isEmpty(xCache)) {
                        hitCdnCache = if (xCache!!.lowercase(Locale.getDefault()).contains("hit")) 1 else 0
                    }

                    val slaInfo = a.getInt("monitor_sla", 1) == 1 && !isCache && !httpCacheOnly && r is HttpConnection
                } else {
                    netLib = -1
                }

                // Size is in MiB (1048576 bytes) and time in seconds. Example: 10485760 bytes in
                // 2e9 ns gives 10, 2 and speed 5.
                val downloadMb = byteCount / 1048576.0
                val timeDouble = timeNanos.toDouble()
                // 转换成秒
                val downloadTime = timeDouble / TimeUnit.SECONDS.toNanos(1L)

                json.put("setting_tag", a.getString("setting_tag", ""))
                json.put("url_host", urlHost)
                json.putOpt("host_ip", hostIp)
                json.putOpt("host_real_ip", realHostIp)
                json.put("url_path", urlPath)
                json.put("url_last_path_segment", urlLastPathSegment)
                json.put("net_lib", netLib)
                json.put("hit_cdn_cache", hitCdnCache)
                json.put("status_code", statusCode)
                json.put("request_log", "")

                if (message != null) {
                    val exceptionLength = a.getInt("exception_msg_length", 500)
                    json.put(
                        "error_msg",
                        if (exceptionLength != 0) {
                            if (!TextUtils.isEmpty(message) && message.length > exceptionLength) {
                                message.substring(0, exceptionLength)
                            } else {
                                message
                            }
                        } else {
                            ""
                        }
                    )
                }

                json.put("download_sec", downloadTime)
                json.put("download_mb", downloadMb)
                if (downloadTime > 0.0) {
                    json.put("download_speed", downloadMb / downloadTime)
                }

                if (withTime) {
                    // Read, write and sync times are sent as fractions of the whole duration.
                    // timeNanos was checked positive above.
                    json.put("rw_read_time", readTimeNano / timeDouble)
                    json.put("rw_write_time", writeTimeNano / timeDouble)
                    json.put("rw_sync_time", syncTimeNano / timeDouble)
                }
                json.put("pkg_name", d.packageName)
                json.put("name", d.getTitle())

                if (rate == 2 || rate == 3) {
                    AppContext.getMonitor().monitorEvent(d.getId(), eventType, json)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun handleDeepLinkAppOpen(
            source: String,
            extra: JSONObject?, info: ErrorResult,
        ) {
            PackageUtils.putSafely(extra, "applink_source", source)
            PackageUtils.putSafely(extra, "download_scene", info.getDownloadScene())
            MediaServiceHub.sendEvent(
                null,
                "deeplink_app_open",
                extra,
                info
            )
            // Bit 0 of check_applink_mode (value 1) schedules a package-open check 5000 ms later
            // on the main handler.
            when (source) {
                "notify_by_package", "auto_by_package", "by_package", "dialog_by_package" -> {
                    val mode = AdGlobals.getSettings().optInt("check_applink_mode")
                    if ((mode and 1) != 0) {
                        PackageUtils.putSafely(extra, "check_applink_result_by_sdk", 1)
                        val checker = AppLinkChecker.instance
                        val task = DelayedCheck(
                            checker,
                            5000L, PackageOpenCheck(
                                extra, info
                            )
                        )
                        MainHandler.instance.postDelayed(task, 5000L)
                    } else {
                        AdGlobals.getAppLinkHandler()
                        AdGlobals.getContext()
                        info.getAdId()
                        info.getLogExtra()
                        info.getExtraValue()
                        info.getPackageName()
                    }
                }
            }
        }

        @JvmStatic
        fun handleMarketSuccess(source: String, extra: JSONObject?, f: ModelBox, reportSuccess: Boolean) {
            try {
                val extraObj: JSONObject = if (extra != null) extra else JSONObject()
                PackageUtils.putSafely(
                    extraObj, "applink_source", source
                )
                PackageUtils.putSafely(
                    extraObj,
                    "download_scene",
                    f.eventConfig.getDownloadScene()
                )

                // reportSuccess false skips only the success event. The check and the stored
                // record below still happen.
                if (reportSuccess) {
                    MediaServiceHub.sendEvent(
                        null,
                        "market_open_success",
                        extraObj,
                        f
                    )
                }

                val value = AdGlobals.getSettings().optInt("check_applink_mode")
                // Bit 2 (value 4) turns on the market check. Its delay is check_an_result_delay,
                // with 1200 used when that is missing or not positive.
                if ((value and 4) != 0) {
                    val checker = AppLinkChecker.instance
                    val checkResult = MarketOpenCheck(source, f, extraObj, 28)
                    val delay = AdGlobals.getSettings().optInt("check_an_result_delay", 1200)
                    val checkDelay = if (delay > 0) delay.toLong() else 1200L

                    val task2 = DelayedCheck(checker, checkDelay, checkResult)
                    MainHandler.instance.postDelayed(task2, checkDelay)
                } else {
                    AdGlobals.getAppLinkHandler()
                    AdGlobals.getContext()
                    (f.model as AdModel).packageName
                }

                // A record with status 2, openStatus 4 and ahStatus 2 is saved for this model
                // whether or not the check runs.
                val downloadInfo = DownloadModel(
                    f.model, f.eventConfig,
                    f.controller, 0
                )
                downloadInfo.status = 2
                val downloadTime = System.currentTimeMillis()
                if (downloadTime > 0) {
                    downloadInfo.timestamp = downloadTime
                }
                downloadInfo.openStatus = 4
                downloadInfo.ahStatus = 2
                DownloadRecordStore.instance.saveModel(downloadInfo)
            } catch (e: Exception) {
                Logger2.instance.reportException(e, "onMarketSuccess")
            }
        }

        @JvmStatic
        fun reportDeepLinkAppOpenFail(
            source: String, g: OpenResult,
            extra: JSONObject?, info: ErrorResult,
        ) {
            PackageUtils.putSafely(extra, "applink_source", source)
            PackageUtils.putSafely(extra, "error_code", g.errorCode)
            PackageUtils.putSafely(extra, "download_scene", info.getDownloadScene())
            MediaServiceHub.sendEvent(
                null,
                "deeplink_app_open_fail",
                extra,
                info
            )
        }
        */

        @JvmStatic
        fun checkLittleEndian(buffer: ByteBuffer) {
            if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
                throw IllegalArgumentException("ByteBuffer byte order must be little endian")
            }
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        /**
         * -1 means no code yet, and each call appends one decimal digit: -1, then 3, 33, 333. A
         * tenth digit overflows Int.
         */
        @JvmStatic
        fun appendPlanCode(b: PlanResult, a1: Int) {
            val current = b.code
            if (current != -1) {
                b.code = current * 10 + a1
            } else {
                b.code = a1
            }
        }
        */

        /**
         * Patterns are fixed and Locale.US is used, so the output ignores the device locale.
         * Example: MEDIUM and SHORT give "MMM d, yyyy h:mm a". Unknown styles throw.
         */
        @JvmStatic
        fun createDateFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val pattern = StringBuilder()
            when (dateStyle) {
                DateFormat.FULL -> pattern.append("EEEE, MMMM d, yyyy")
                DateFormat.LONG -> pattern.append("MMMM d, yyyy")
                DateFormat.MEDIUM -> pattern.append("MMM d, yyyy")
                DateFormat.SHORT -> pattern.append("M/d/yy")
                else -> throw IllegalArgumentException(Helpers.concatInt("Unknown DateFormat style: ", dateStyle))
            }

            pattern.append(" ")

            when (timeStyle) {
                DateFormat.FULL, DateFormat.LONG -> pattern.append("h:mm:ss a z")
                DateFormat.MEDIUM -> pattern.append("h:mm:ss a")
                DateFormat.SHORT -> pattern.append("h:mm a")
                else -> throw IllegalArgumentException(Helpers.concatInt("Unknown DateFormat style: ", timeStyle))
            }

            return SimpleDateFormat(
                pattern.toString(),
                Locale.US
            )
        }

        @JvmStatic
        fun throwOnFailure(result: Any?) = throwIfFailure(result)

        /**
         * A view model of viewModelClass held in the store storeProducer gives, made by the factory
         * factoryProducer gives or, without one, by the scene's default factory.
         */
        @JvmStatic
        fun <VM : androidx.lifecycle.ViewModel> createViewModelLazy(
            scene: com.bytedance.scene.h_2,
            viewModelClass: kotlin.reflect.KClass<VM>,
            storeProducer: () -> Any,
            factoryProducer: (() -> Any)?,
        ): Lazy<VM> = androidx.lifecycle.ViewModelLazy(
            viewModelClass,
            { storeProducer() as androidx.lifecycle.ViewModelStore },
            { (factoryProducer?.invoke() ?: scene.defaultViewModelProviderFactory) as androidx.lifecycle.ViewModelProvider.Factory },
        )

        /** What getter takes from the entry point of type entryPoint of host's application component. */
        @JvmStatic
        fun <T : Any> getDeclaredFieldOrNull(host: com.bytedance.scene.h_2, entryPoint: Class<T>, getter: (T) -> Any?): Any? =
            getter(dagger.hilt.EntryPoints.get(host.requireActivity().application, entryPoint))
    }

    /**
     * The result is handed to a runnable posted to the main looper, never run on the calling
     * thread.
     */
    fun callbackFailAsync(reason: Int) {
        Handler(Looper.getMainLooper()).post(FailureRunnable(reason, 0, this))
    }

    fun callbackSuccessAsync(typeface: Typeface) {
        Handler(Looper.getMainLooper()).post(TypefaceRunnable(1, this, typeface))
    }

    /**
     * Ignores fraction and group and returns the view's current translationX.
     */
    override fun getTranslation(group: ViewGroup, view: View, fraction: Float): Float {
        return view.translationX
    }

    abstract fun onFontRetrievalFailed(reason: Int)

    abstract fun onFontRetrieved(typeface: Typeface)

    abstract fun buildPath(start: Float, end: Float, path: PathRecorder)

    abstract fun getPosition(t: Double): Double

    abstract fun getPosition(t: Double, out: DoubleArray)

    abstract fun getPosition(t: Double, out: FloatArray)

    abstract fun getSlope(t: Double, out: DoubleArray)

    abstract fun getTimePoints(): DoubleArray
}
