package app.download5

import transition.TranslationProvider
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.dispose
import java.lang.reflect.Method

abstract class AppHelper : TranslationProvider {

    companion object {

        @JvmField
        var sCachedFlag: Boolean? = null

        @JvmField
        var counter = 0

        @JvmField
        var systemPropertyGetter: Method? = null

        @JvmField
        var workerThread: Thread? = null

        @JvmStatic
        fun cancelImageLoad(imageView: ImageView) {
            imageView.dispose()
        }

        /* merged library/ad-SDK internals that nothing calls and whose classes are not here: left out (README)
        @JvmStatic
        fun getIdResId(resName: String): Int {
            // Returns 0 when the name is not found or the lookup throws.
            var id = 0
            try {
                id = AppContext.getContext().resources.getIdentifier(
                    resName,
                    "id",
                    AppContext.getContext().packageName
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return id
        }

        // 先检查进程已加载的 .so/.jar，再检查已安装的包
        @JvmStatic
        fun checkEnvironment(context: Context): Boolean {
            try {
                // Collects the file path, the last space-separated field, of every mapped .so or
                // .jar in this process. Any failure while reading skips straight to the package
                // check.
                val libs =
                    HashSet<String>()
                val mapsFile = "/proc/" + Process.myPid() + "/maps"
                val reader = BufferedReader(FileReader(mapsFile))
                while (true) {
                    val line = reader.readLine() ?: break
                    if (line.endsWith(".so") || line.endsWith(".jar")) {
                        val n = line.lastIndexOf(" ")
                        libs.add(line.substring(n + 1))
                    }
                }
                reader.close()
                for (lib in libs) {
                    // The names compared here are kept encoded and decoded only at the point of
                    // use. A substring match anywhere in the path counts.
                    if (lib.contains(Constants.decode("636f6d2e73617572696b2e737562737472617465")) ||
                        lib.contains(Constants.decode("58706f7365644272696467652e6a6172")) ||
                        lib.contains(Constants.decode("6c696273616e64686f6f6b2e656478702e736f"))) {
                        return true
                    }
                }
            } catch (e: Exception) {
            }

            val packageNames = Arrays.asList(
                Constants.decode("64652e726f62762e616e64726f69642e78706f736564"),
                Constants.decode("636f6d2e746f706a6f686e77752e6d616769736b"),
                Constants.decode("696f2e76612e6578706f736564"),
                Constants.decode("636f6d2e77696e642e636f74746572"),
                Constants.decode("6f72672e6d656f776361742e656478706f7365642e6d616e61676572"),
                Constants.decode("6d652e7765697368752e657870"),
                Constants.decode("636f6d2e73617572696b2e737562737472617465")
            )
            val pm = context.packageManager
            for (pkg in packageNames) {
                try {
                    // NameNotFoundException means the package is absent, so the loop moves on to
                    // the next name.
                    val packageInfo = pm.getPackageInfo(pkg, 0)
                    if (packageInfo != null) {
                        return true
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            return false
        }

        @JvmStatic
        fun openLinkInBrowser(context: Context?, webview_url: String?): Boolean {
            var context = context
            // A null context falls back to the global context for starting the activity.
            if (context == null) {
                context = AdGlobals.getContext()
            }
            if (!TextUtils.isEmpty(webview_url)) {
                val intent = Intent("android.intent.action.VIEW")
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    if (SettingsStore.global.getBoolean("fix_app_link_flag", false)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                }
                intent.data = Uri.parse(webview_url)
                intent.putExtra("start_only_for_android", true)
                val Packagename = Checks.marketPackageName()
                // The intent is pinned to the market app only when it is installed. Otherwise any
                // handler may open it.
                if (PackageUtils.isInstalled(AdGlobals.getContext(), Packagename)) {
                    intent.setPackage(Packagename)
                }

                val appContext = AdGlobals.getContext()
                try {
                    val pm: PackageManager = appContext.packageManager
                    // Starting is attempted only when some activity resolves the intent. Any
                    // exception yields false instead of crashing.
                    val actList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    if (actList != null && !actList.isEmpty()) {
                        context!!.startActivity(intent)
                        return true
                    }
                } catch (e: Exception) {
                }
            }
            return false
        }

        @JvmStatic
        fun mapEquals(map: Map<*, *>, obj: Any?): Boolean {
            if (map === obj) {
                return true
            } else if (obj is Map<*, *>) {
                // Map equality is equality of the entry sets, with an identity shortcut first.
                return map.entries == obj.entries
            } else {
                return false
            }
        }

        @JvmStatic
        fun ensureNonEmpty(builder: MapWrapper<Any, Any>): MapWrapper<Any, Any> {
            // The backing map is made read-only before returning. An empty one is swapped for the
            // shared EMPTY instance, so the caller's builder is not returned.
            builder.backing.checkMutable()
            builder.backing.readOnly = true
            val builderCheck = builder.backing
            return if (builderCheck.length > 0) builder else MapWrapper.EMPTY
        }

        @JvmStatic
        fun hashInt(i: Int): Int {
            var i = i
            // The bits are mixed with two multiplications around a 15-bit rotation, and Int
            // overflow wraps silently. 0 maps to 0, so hashObject(null) is 0.
            i *= -0x3361d2af

            i = Integer.rotateLeft(i, 15)

            return i * 0x1b873593
        }

        @JvmStatic
        fun checkNoNullElements(length: Int, contents: Array<Any?>) {
            // Only the first length slots are checked. Slots past length may hold null.
            for (index in 0..<length) {
                if (contents[index] == null) {
                    throw NullPointerException("at index $index")
                }
            }
        }

        /**
         * 用参数依次替换模板中的 %s，多余的参数追加在末尾的方括号中
         */
        @JvmStatic
        fun formatMessage(
            template: String,
            vararg args: Any?
        ): String {
            @Suppress("UNCHECKED_CAST")
            val temSfrings = args as Array<Any?>
            for (i in temSfrings.indices) {
                val arg = temSfrings[i]

                // Each argument is turned into a string up front. A toString that throws is
                // replaced by a class@identity marker, so formatting itself never fails because of
                // an argument.
                temSfrings[i] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // exception during arg.toString()
                        val clazz: Class<*> = arg.javaClass
                        val identityString = clazz.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(
                                Level.WARNING, "Exception during lenientFormat for $identityString",
                                e
                            )
                        "<$identityString threw ${e.javaClass.name}>"
                    }
                }
            }
            // Reserves about 16 characters per argument on top of the template length. This is
            // only a capacity hint.
            val builder = StringBuilder(template.length + 16 * temSfrings.size)
            var templateStart = 0
            var i = 0
            while (i < temSfrings.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                // Extra %s markers beyond the argument count stay in the text as they are.
                // Example: ("%s %s", 1) gives "1 %s".
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(temSfrings[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)
            // Leftover arguments are listed in brackets. Example: ("a %s", 1, 2, 3) gives "a 1 [2,
            // 3]".
            if (i < temSfrings.size) {
                builder.append(" [")
                builder.append(temSfrings[i++])
                while (i < temSfrings.size) {
                    builder.append(", ")
                    builder.append(temSfrings[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun setOf(vararg elements: Any?): Set<Any?> {
            var result: Set<Any?> = EmptySets.EMPTY
            // Empty gives the shared empty set and one element gives a singleton. More elements
            // give an insertion-ordered set with duplicates collapsed, so (1, 2, 1) becomes [1,
            // 2].
            if (elements.size > 0) {
                if (elements.size != 0) {
                    if (elements.size != 1) {
                        val set = LinkedHashSet<Any?>(CollectionSizes.mapCapacity(elements.size))
                        for (element in elements) {
                            set.add(element)
                        }
                        result = set
                    } else {
                        result = singletonSet(elements[0])
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun <T> singletonSet(element: T): Set<T> = java.util.Collections.singleton(element)

        @JvmStatic
        fun setBackgroundElevation(view: View, elevation: Float) {
            val background = view.background
            if (background is BackgroundDrawable) {
                background.setElevation(elevation)
            }
        }

        @JvmStatic
        fun syncBackgroundElevation(view: View) {
            val background = view.background
            if (background is BackgroundDrawable) {
                applyParentElevation(view, background)
            }
        }

        // 累加所有父 View 的 elevation，变化时刷新背景
        @JvmStatic
        fun applyParentElevation(view: View, drawable: BackgroundDrawable) {
            val overlayProvider = drawable.state.overlayProvider
            if (overlayProvider != null && overlayProvider.enabled) {
                var parent = view.parent
                var elevation = 0.0f
                // Adds up the elevation of every View ancestor and stops at the first parent that
                // is not a View. Example: ancestors at 2f and 4f give 6f.
                while (parent is View) {
                    val parentView: View = parent
                    val viewMap = ViewCompatUtil.viewMap
                    elevation += ViewCompat2.getElevation(parentView)
                    parent = parent.parent
                }
                val state = drawable.state
                // Z is refreshed only when the summed elevation changed, which avoids a redundant
                // update.
                if (state.parentElevation != elevation) {
                    state.parentElevation = elevation
                    drawable.updateZ()
                }
            }
        }

        @JvmStatic
        fun getStringIdByName(str: String): Int =
            getStringResId(AppContext.getContext(), str)

        @JvmStatic
        fun hashObject(o: Any?): Int = hashInt(o?.hashCode() ?: 0)

        @JvmStatic
        fun requiresRequestBody(method: String): Boolean =
            !(method == "GET" || method == "HEAD")

        @JvmStatic
        fun hasFlags(mask: Int): Boolean = (AppContext.flags and mask) == mask

        @JvmStatic
        fun remapResourceId(
            arr: ByteArray,
            resId: Int,
            index: Int,
            jsonResMap: JsonResMap
        ): Int {
            var tResId = resId
            // Only ids at or above 0x7F000000 are remapped; ids at or above 0x80000000 are
            // negative as Int and are left untouched, as are the array bytes.
            if (tResId >= 0x7F000000) {
                val hexRes = "0x" + Integer.toHexString(tResId)
                val json = (jsonResMap.resMapping as JSONObject).opt(hexRes) as String?
                if (json != null) {
                    // The mapping value must hold at least two space-separated parts, the resource
                    // type and then the name, or the index below throws.
                    val arrRes = json.split(" ").dropLastWhile { it.isEmpty() }
                    var localResId = Zeus.getAppApplication().resources
                        .getIdentifier(arrRes[1], arrRes[0], Zeus.getAppApplication().packageName)
                    if (localResId == 0) {
                        // When the name is not found, retry with every underscore turned into a
                        // dot before giving up.
                        localResId = Zeus.getAppApplication().resources
                            .getIdentifier(arrRes[1].replace("_", "."), arrRes[0], Zeus.getAppApplication().packageName)
                    }
                    if (localResId == 0) {
                        ZeusLogger.w("Zeus/install", "getIdentifier failed. resName is $json")
                    } else {
                        val newHexRes = "0x" + Integer.toHexString(localResId)
                        //替换resId
                        val oldMap = jsonResMap.resMappingBak as JSONObject
                        // The backup map is re-keyed under the new hex id so later lookups use the
                        // id this app actually resolved.
                        oldMap.remove(hexRes)
                        try {
                            oldMap.put(newHexRes, json)
                        } catch (e: Throwable) {
                            ZeusLogger.errReport("Zeus/install", "update resMappingBak failed.", e)
                        }

                        // Only a real change of id is counted, so an id that resolves to itself
                        // leaves the counter alone.
                        if (localResId != tResId) {
                            val resMapStat = jsonResMap.changedCount as IntArray
                            resMapStat[0] = resMapStat[0] + 1
                        }
                        tResId = localResId
                    }
                }
                // 以小端序写回资源ID
                val tmpLocalId = ByteArray(4)
                tmpLocalId[0] = tResId.toByte()
                tmpLocalId[1] = (tResId shr 8).toByte()
                tmpLocalId[2] = (tResId shr 16).toByte()
                tmpLocalId[3] = (tResId shr 24).toByte()

                arr[index] = tmpLocalId[0]
                arr[index + 1] = tmpLocalId[1]
                arr[index + 2] = tmpLocalId[2]
                arr[index + 3] = tmpLocalId[3]
            }
            return tResId
        }

        /**
         * 获取资源文件id
         */
        @JvmStatic
        fun getStringResId(context: Context, resName: String): Int {
            var id = 0
            try {
                id = context.resources.getIdentifier(
                    resName,
                    "string",
                    context.packageName
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return id
        }

        @JvmStatic
        fun createCorner(cornerFamily: Int): AppUtils =
            when (cornerFamily) {
                0 -> RoundCorner()
                1 -> CutCorner()
                else -> RoundCorner()
            }

        @JvmStatic
        fun getColorResId(resName: String): Int {
            var id = 0
            try {
                id = AppContext.getContext().resources.getIdentifier(
                    resName,
                    "color",
                    AppContext.getContext().packageName
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return id
        }

        /**
         * 获取资源文件id
         */
        @JvmStatic
        fun getDrawableResId(resName: String, defTag: String): Int {
            // defTag is passed as the package name for the lookup.
            var id = 0
            try {
                id = AppContext.getContext().resources.getIdentifier(
                    resName,
                    "drawable",
                    defTag
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return id
        }

        @JvmStatic
        fun checkDebugMessage(task: DownloadTask2, url: String): Int {
            // Returns -1 when download_dir has no dir_name. After that, 0 means a save path was
            // applied. 4 means list lookup is disabled, 5 means no dir_name at plan time, 8 means
            // stored info exists but is invalid, and 9 means there is no info and the file is not
            // an APK. Any other value is the last failing plan's code.
            val downloadSettings = SettingsStore.of(task.downloadSettings)
            var download_dir = downloadSettings.getJson("download_dir")
            var planResult = -1
            if (download_dir != null && !TextUtils.isEmpty(download_dir.optString("dir_name"))) {
                var fileName = task.name
                var str = task.fileName
                if (TextUtils.isEmpty(str)) {
                    str = DeviceFeatures.buildFileName(url, fileName, task.mimeType, true)
                }
                //存储路径过长时，将路径改短
                if (str.length > 255) {
                    str = str.substring(str.length - 255)
                }
                if (TextUtils.isEmpty(fileName)) {
                    fileName = str
                }
                val fileAutoDir = task.savePath
                val builder = PathBuilder.start(
                    if (TextUtils.isEmpty(fileAutoDir)) Constants.defaultDownloadDir() else fileAutoDir
                ).append(File.separator)
                download_dir = downloadSettings.getJson("download_dir")
                var subDir: String
                //子路径
                if (download_dir != null) {
                    subDir = download_dir.optString("dir_name")
                    // A leading slash is dropped so the sub-directory stays under the base
                    // directory built above.
                    if (!TextUtils.isEmpty(subDir) && subDir.startsWith("/")) {
                        subDir = subDir.substring(1)
                    }
                    if (!TextUtils.isEmpty(subDir)) {
                        // Without a %s the file name is appended. With one it is substituted, and
                        // a format failure leaves the template as it was.
                        if (!subDir.contains("%s")) {
                            subDir = ErrorsKt.concat(subDir, fileName)
                        } else {
                            try {
                                subDir = String.format(subDir, fileName)
                            } catch (t: Throwable) {
                                // ignored
                            }
                        }
                        //存储路径过长时，将路径改短
                        if (subDir.length > 255) {
                            subDir = subDir.substring(subDir.length - 255)
                        }
                    }
                } else {
                    subDir = ""
                }
                val debugDir = builder.append(subDir).toString()   // 存储路径
                AnalyticsHub.getInstance()
                val downloadInfo: DownloadInfo? = AnalyticsHub.getDownloadInfo(task.context, url)
                var reason = 0
                // Valid stored info wins: its save path and saved settings are reused, debugDir is
                // not applied and the result is 0.
                if (downloadInfo != null && downloadInfo.isValid()) {
                    task.savePath = downloadInfo.savePath
                    try {
                        downloadInfo.loadExtra()
                        val settingJson: String = downloadInfo.extra.optString("download_setting")
                        task.downloadSettings = JSONObject(settingJson)
                    } catch (t: Throwable) {
                        // ignored
                    }
                } else {
                    if (downloadInfo == null) {
                        AnalyticsHub.getInstance()
                        val mimeType = task.mimeType
                        if ("application/vnd.android.package-archive".equals(
                                if (!TextUtils.isEmpty(str) && str.endsWith(".apk") && !DeviceFeatures.isKnownMime(mimeType))
                                    "application/vnd.android.package-archive" else mimeType,
                                ignoreCase = true
                            )
                        ) {
                            val planDir = downloadSettings.getJson("download_dir")
                            run planCheck@{
                                if (planDir != null && !TextUtils.isEmpty(planDir.optString("dir_name"))) {
                                    if (!SettingsStore.global.getBoolean("get_download_info_by_list", false)) {
                                        reason = 4
                                    } else {
                                        val jsonArray = downloadSettings.getJsonArray("ah_plans")
                                        if (jsonArray != null) {
                                            for (i in 0..<jsonArray.length()) {
                                                val planJson = jsonArray.optJSONObject(i)
                                                if (PlanUtils.isValidPlan(planJson)) {
                                                    val type = planJson.optString("type")
                                                    // plan_a, plan_b, plan_e and plan_f are checked with
                                                    // checkPlan. plan_d and plan_h accept at once, and
                                                    // plan_g uses its own check. A code of 0 from any of
                                                    // them accepts.
                                                    if ("plan_a" != type && "plan_b" != type && "plan_e" != type
                                                        && "plan_f" != type) {
                                                        if ("plan_d".equals(type, ignoreCase = true)
                                                            || "plan_h".equals(type, ignoreCase = true)) {
                                                            return@planCheck
                                                        }
                                                        if ("plan_g".equals(type, ignoreCase = true)) {
                                                            planResult = AppUtils.checkPlanG(planJson, downloadSettings).code
                                                            if (planResult == 0) {
                                                                return@planCheck
                                                            }
                                                        }
                                                    } else {
                                                        planResult = AppUtils.checkPlan(planJson, downloadSettings).code
                                                        if (planResult == 0) {
                                                            return@planCheck
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Holds the code of the last plan that was checked and
                                        // failed, or -1 when no plan was checked.
                                        reason = planResult
                                    }
                                } else {
                                    reason = 5
                                }
                            }
                            if (reason == 0) {
                                task.savePath = debugDir
                            }
                            return reason
                        }
                    }
                    reason = if (downloadInfo != null) 8 else 9
                }
                return reason
            }
            return -1
        }

        @JvmStatic
        fun canInvokeFromBackground(model: AdModel): Boolean {
            // Only a special ROM below Android Q qualifies. After that an active status provider,
            // the setting equal to 1 and the model flag are all required.
            if (!Checks.isSpecialRom() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return false
            }
            val statusProvider = AdGlobals.statusProvider
            if (statusProvider == null || !statusProvider.isActive()) {
                return false
            }
            return FlowUtils.settingsFor(model).getInt("invoke_app_form_background_switch", 0) == 1 &&
                    model.backgroundInvokeEnabled
        }

        @JvmStatic
        fun jumpToMarket(
            context: Context?,
            uri: Uri?
        ): ActionResult {
            // Result codes: (6,12) for a null input or a non-market scheme, (6,13) when no handler
            // exists, (6,14) on any exception, (6,25) for a failure forced by a setting, and 5 on
            // success.
            if (context != null && uri != null && "market" == uri.scheme) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    val hasHandler = try {
                        val queryIntentActivities = context.packageManager.queryIntentActivities(
                            intent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        )
                        queryIntentActivities != null && !queryIntentActivities.isEmpty()
                    } catch (e: Exception) {
                        false
                    }
                    if (hasHandler) {
                        val bandName = Checks.marketPackageName()
                        if (PackageUtils.isInstalled(context, bandName)) {
                            // The intent is pinned to the market package unless the ROM check
                            // matches.
                            if (!Checks.isRom("SAMSUNG")) {
                                intent.setPackage(bandName)
                            }
                        }

                        val settings = SettingsStore.global
                        // With fix_jump_market, NEW_TASK and CLEAR_TOP are added even when the
                        // context is an Activity.
                        if (settings.getBoolean("fix_jump_market", false)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        } else {
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        }

                        // Test switch that reports and returns a failure without starting
                        // anything.
                        if (settings.getInt("test_jump_market_failed", 0) == 1) {
                            Logger2.instance.report(false, "jump market error")
                            return ActionResult(6, 25, null)
                        }

                        intent.putExtra("start_only_for_android", true)
                        context.startActivity(intent)
                        return ActionResult(5)
                    } else {
                        return ActionResult(6, 13, null)
                    }
                } catch (e: Exception) {
                    return ActionResult(6, 14, null)
                }
            } else {
                return ActionResult(6, 12, null)
            }
        }

        @JvmStatic
        fun openSamsungStore(
            context: Context,
            packageName: String?
        ): ActionResult {
            // Any failure to start, including a missing store activity, yields (6,14). Success
            // yields 5.
            try {
                val uri = Uri.parse("https://www.samsungapps.com/appquery/appDetail.as?appId=$packageName")
                val intent = Intent()
                intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main")
                intent.data = uri
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra("start_only_for_android", true)
                context.startActivity(intent)
                return ActionResult(5)
            } catch (ignored: Exception) {
                return ActionResult(6, 14, null)
            }
        }

        /**
         * 调用应用
         */
        @JvmStatic
        fun openPackage(
            context: Context,
            packageName: String?,
            downloadArgs: DownloadArgs
        ): ActionResult {

            val launchIntent = PackageUtils.getLaunchIntent(context, packageName)
            // (4,22) means there is no launch intent and (4,23) means starting it failed. A
            // success result is 3.
            if (launchIntent == null) {
                return ActionResult(4, 22, null)
            }

            // On O and above with mode 1, an active status provider and launch allowed, the open
            // is handed off through a type-11 intent. Result 3 is reported even if no global
            // context exists to start it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AdGlobals.getSettings().optInt("open_package_mode") == 1) {
                val ao = AdGlobals.statusProvider
                if (ao != null && ao.isActive() && downloadArgs.isLaunchAllowed()) {

                    val intent = IntentFactory.createIntent()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("type", 11)
                    intent.putExtra("package_name", packageName)
                    if (AdGlobals.getContext() != null) {
                        AdGlobals.getContext().startActivity(intent)
                    }
                    return ActionResult(3)
                }
            }

            launchIntent.putExtra("start_only_for_android", true)
            try {
                context.startActivity(launchIntent)
            } catch (e: Exception) {
                return ActionResult(4, 23, null)
            }
            return ActionResult(3)
        }

        @JvmStatic
        fun openUrl(
            open_url: String?,
            downloadArgs: DownloadArgs
        ): ActionResult {
            // (2,21) means the URL is empty, (2,24) means no activity handles it, and 2 means
            // starting it threw. A success result is 1.
            if (TextUtils.isEmpty(open_url)) {
                return ActionResult(2, 21, null)
            }

            val context: Context? = AdGlobals.getContext()
            val parse = Uri.parse(open_url)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = parse
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("open_url", open_url)
            intent.putExtra("start_only_for_android", true)
            if (SettingsStore.global.getBoolean("fix_app_link_flag", false)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            val pm: PackageManager = (context ?: AdGlobals.getContext()).packageManager
            val actList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (actList != null && actList.size > 0) {
                val ao = AdGlobals.statusProvider
                // Mode 0 with the same conditions as openPackage hands the URL off through a
                // type-2 intent instead of starting it directly.
                if (AdGlobals.getSettings()
                        .optInt("open_url_mode") == 0 && ao != null && ao.isActive() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && downloadArgs.isLaunchAllowed()) {
                    val intent2 = IntentFactory.createIntent()
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent2.putExtra("type", 2)
                    intent2.putExtra("open_url", open_url)
                    if (AdGlobals.getContext() != null) {
                        AdGlobals.getContext().startActivity(intent2)
                    }
                } else {
                    try {
                        AdGlobals.getContext().startActivity(intent)
                    } catch (e: Exception) {
                        return ActionResult(2)
                    }
                }
                return ActionResult(1)
            }
            return ActionResult(2, 24, null)
        }

        @JvmStatic
        fun reportResult(
            callback: TaskCallback?,
            extJson: JSONObject,
            errorCode: Int,
            ttdownloader_type: Int
        ) {
            PackageUtils.putSafely(extJson, "error_code", errorCode)
            PackageUtils.putSafely(extJson, "ttdownloader_type", ttdownloader_type)
            // The market app's version is stored under a key equal to the market package name
            // itself.
            PackageUtils.putSafely(
                extJson,
                Checks.marketPackageName(),
                PackageUtils.getVersion(AdGlobals.getContext(), Checks.marketPackageName())
            )

            MediaServiceHub.sendEvent(null, "am_result", extJson, callback)
        }

        // 先读取系统属性，不为 "0" 时再检查文件是否存在
        @JvmStatic
        fun isDeviceFlagged(): Boolean {
            var flagged = false
            var secureProp: String? = null
            try {
                val value = Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
                    .invoke(null, Constants.decode("726f2e736563757265"))
                if (value != null) {
                    secureProp = value as String
                }
            } catch (e: Exception) {
                //ignore
            }
            // A property value of exactly "0" returns true without checking any file. A missing or
            // unreadable property still falls through to the file checks.
            if (secureProp == null || "0" != secureProp) {
                val paths = arrayOf(
                    Constants.decode("2f7362696e2f7375"),
                    Constants.decode("2f73797374656d2f62696e2f7375"),
                    Constants.decode("2f73797374656d2f7862696e2f7375"),
                    Constants.decode("2f646174612f6c6f63616c2f7862696e2f7375"),
                    Constants.decode("2f646174612f6c6f63616c2f62696e2f7375"),
                    Constants.decode("2f73797374656d2f73642f7862696e2f7375"),
                    Constants.decode("2f73797374656d2f62696e2f6661696c736166652f7375"),
                    Constants.decode("2f646174612f6c6f63616c2f7375")
                )
                // The bound 8 matches the length of paths, and the first existing file ends the
                // search.
                for (i in 0 until 8) {
                    if (File(paths[i]).exists()) {
                        flagged = true
                        break
                    }
                }
                return flagged
            }
            return true
        }

        @JvmStatic
        fun playAnimatorsTogether(set: AnimatorSet, animators: ArrayList<Animator>) {
            // Finds the longest startDelay + duration. Example: (100, 200) and (0, 250) give 300.
            val size = animators.size
            var totalDuration: Long = 0
            for (i in 0 until size) {
                val animator = animators[i]
                totalDuration = Math.max(
                    totalDuration,
                    animator.startDelay + animator.duration
                )
            }
            val prevAnim =
                ValueAnimator.ofInt(0, 0)
            prevAnim.setDuration(totalDuration)
            // A no-op animator lasting that long is inserted first, so the set spans at least the
            // longest child. This adds an element to the caller's list.
            animators.add(0, prevAnim)
            set.playTogether(animators)
        }

        @JvmStatic
        fun checkNotNullProvision(t: Any?) {
            if (t == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @Throws(IOException::class)
        @JvmStatic
        fun checkChunkType(chunkReader: ChunkReader, expectedType: Int) {
            // Example message: "Expected chunk of type 0x3, read 0x2."
            val readType = chunkReader.readType()
            if (readType != expectedType) {
                throw IOException(
                    "Expected chunk of type 0x" +
                            Integer.toHexString(expectedType) +
                            ", read 0x" + Integer.toHexString(readType) + "."
                )
            }
        }

        @Throws(IOException::class)
        @JvmStatic
        fun readFully(stream: InputStream, buffer: ByteArray, offset: Int, length: Int) {
            if (length < 0) {
                throw IndexOutOfBoundsException(String.format("len (%s) cannot be negative", length))
            }
            val end = offset + length
            // end < offset catches Int overflow of offset + length.
            if (offset < 0 || end < offset || end > buffer.size) {
                throw IndexOutOfBoundsException("" + offset + end + buffer.size)
            }
            var totalRead = 0
            // A single read may return fewer bytes than asked, so reading loops until length is
            // reached or the stream ends.
            while (totalRead < length) {
                val read = stream.read(buffer, offset + totalRead, length - totalRead)
                if (read == -1) {
                    break
                }
                totalRead += read
            }
            // A short stream is an error. Example: asking for 10 bytes and getting 6 then -1
            // throws EOFException.
            if (totalRead != length) {
                throw EOFException(
                    "reached end of stream after reading " + totalRead
                            + " bytes; " + length + " bytes expected"
                )
            }
        }

        @JvmStatic
        fun appendWhereClause(
            selection: StringBuilder,
            table: String, columns: Array<String>
        ) {
            for (i in columns.indices) {
                selection.append(table).append(".\"").append(columns[i]).append('"').append("=?")
                if (i < columns.size - 1) {
                    selection.append(',')
                }
            }
        }

        @JvmStatic
        fun appendQuotedList(buffer: StringBuilder, cols: Array<String>) {
            // Each name is wrapped in double quotes and joined with commas without spaces.
            // Example: [a, b] gives "a","b".
            for (i in cols.indices) {
                buffer.append('"').append(cols[i]).append('"')
                if (i < cols.size - 1) {
                    buffer.append(',')
                }
            }
        }

        // 0x001C0001：类型 1、头部 28 字节的块；开头的 0 会被跳过一次
        @Throws(IOException::class)
        @JvmStatic
        fun skipTableChunk(parser: ChunkParser) {
            // Starts at 0 so a leading zero word is skipped once. After that any word below
            // 0x001C0001, including negatives, is read past. A word above it that is not exactly
            // 0x001C0001 throws.
            var lastHeaderType = 0
            while (true) {
                val headerType = parser.reader.readInt()
                if (headerType != lastHeaderType && headerType >= 0x001C0001) {
                    if (headerType != 0x001C0001) {
                        throw IOException(
                            String.format(
                                "Expected: 0x%08x, got: 0x%08x",
                                0x001C0001, headerType
                            )
                        )
                    }
                    val stream =
                        parser.reader
                    // The seven ints read here, counting the type word, make up the 28-byte
                    // header. All later offsets count from the start of the chunk.
                    val chunkSize = stream.readInt()
                    val stringCount = stream.readInt()
                    val styleCount = stream.readInt()
                    parser.skipBytes(4)
                    val stringsStart = stream.readInt()
                    val stylesStart = stream.readInt()
                    // Each string and each style has one 4-byte offset entry. Example: 3 strings
                    // and 1 style skip 12 and then 4 bytes.
                    parser.skipBytes(stringCount * 4)
                    if (styleCount != 0) {
                        parser.skipBytes(styleCount * 4)
                    }
                    // String data runs from stringsStart up to stylesStart, or to the chunk end
                    // when there are no styles. Example: chunkSize 200, stringsStart 40, no
                    // styles, skips 160.
                    parser.skipBytes(
                        (if (stylesStart == 0) chunkSize else stylesStart)
                                - stringsStart
                    )
                    if (stylesStart != 0) {
                        val bytesRead = chunkSize - stylesStart
                        parser.skipBytes(bytesRead)
                        var remainingBytes = bytesRead % 4
                        while (remainingBytes > 0) {
                            parser.readByte()
                            --remainingBytes
                        }
                    }
                    return
                }
                lastHeaderType = -1
            }
        }

        @Throws(IOException::class)
        @JvmStatic
        fun parseBytes(source: ByteArray, jsonResMap: JsonResMap) {
            val parser =
                ResTableParser(source, jsonResMap)
            val stream = ByteArrayInputStream(source)
            val state = parser.state
            // A parser that is already open is reset first so no stale chunk or event carries into
            // the new input.
            if (parser.opened) {
                parser.opened = false
                parser.input = null
                parser.currentChunk = null
                state.offset = 0
                state.count = 0
                parser.event = -1
                parser.eventData = null
            }
            parser.input = ChunkParser(DataReader(StreamSource(stream)))

            // Runs until the end event (1). If the input is dropped before that, the parse fails
            // with the exception below.
            while (parser.input != null) {
                val event = try {
                    parser.next()
                    parser.event
                } catch (e: IOException) {
                    // The parser is reset before rethrowing, so a failed parse leaves no half-read
                    // state behind.
                    if (parser.opened) {
                        parser.opened = false
                        parser.input = null
                        parser.currentChunk = null
                        state.offset = 0
                        state.count = 0
                        parser.event = -1
                        parser.eventData = null
                    }
                    throw e
                }
                if (event == 1) {
                    return
                }
            }
            throw RuntimeException("Parser is not opened.")
        }

        @JvmStatic
        fun isInstallable(resultAction: PatchItem): Boolean {
            // Requires an InstallItem that is enabled and in mode 1.
            return resultAction is InstallItem && resultAction.enabled && resultAction.mode == 1
        }
        */
    }

    /* merged material translation member under another name than TranslationProvider's; nothing calls it (README)
    override fun getViewTranslationY(vg: ViewGroup, view: View?, y: Float): Float {
        // Only the view's own translation is used, and view must not be null.
        return view!!.translationY
    }
    */
}
