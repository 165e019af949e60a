/*
 * Holds the options for one download as public fields and turns them into a DownloadInfo in
 * createDownloadInfo. That method first fills the record with fixed defaults, resolves the save
 * and temp directories, optionally makes both unique per URL, then copies the configured fields
 * and writes the rest into the record's database JSON under string keys. The conversion never
 * changes the config, though lists and arrays are handed over by reference, not copied.
 */
package app.download.task;

import app.aidl.Constants;
import app.core.AppContext;
import app.core.ConfigLoader;
import app.util.CommonUtils;
import ui.DownloadRegistry;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 下载任务配置类
 * 
 * 该类用于封装下载任务的所有配置参数
 * 包含下载源地址、存储路径、网络参数、监控设置等
 */
public final class DownloadTaskConfig {

    /** 应用目录 */
    public String appDir;
    
    /** 分包缓存目录 */
    public String cacheDir;
    
    /** 下载地址 */
    public String url;
    
    /** 存储路径 */
    public String saveDir;
    
    /** 备份目录 */
    public String backupDir;
    
    /** 是否启用断点续传 */
    public boolean resumeEnabled;
    
    /** 分块范围列表 */
    public List chunkRanges;
    
    /** 线程数量 */
    public int threadCount;
    
    /** 最大重试次数 */
    public int maxRetry;
    
    /** 是否启用通知 */
    public boolean notificationEnabled;
    
    /** 分块大小 */
    public int chunkSize;
    
    /** 超时时间(毫秒) */
    public int timeoutMillis;
    
    /** 请求头列表 */
    public List headers;
    
    /** 是否强制覆盖 */
    public boolean forceOverwrite;
    
    /** MIME类型 */
    public String mimeType;
    
    /** 是否忽略长度 */
    public boolean ignoreLength;
    
    /** 是否在完成时通知 */
    public boolean notifyOnComplete;
    
    /** 包名 */
    public String packageName;
    
    /** 是否在错误时暂停 */
    public boolean pauseOnError;
    
    /** 是否保留部分下载 */
    public boolean retainPartial;
    
    /** 是否启用监控 */
    public boolean monitorEnabled;
    
    /** 是否显示通知 */
    public boolean showNotification;
    
    /** 文件名 */
    public String fileName;
    
    /** 下载标题 */
    public String title;
    
    /** 下载描述 */
    public String description;
    
    /** 是否允许同名文件 */
    public boolean allowSameFile;
    
    /** 是否启用通知 */
    public boolean notifyEnabled;
    
    /** 目的地模式 */
    public int destinationMode;
    
    /** 是否在错误时重试 */
    public boolean retryOnError;
    
    /** 是否跳过安装 */
    public boolean skipInstall;
    
    /** 期望文件长度 */
    public long expectedFileLength;
    
    /** 最后修改时间 */
    public long lastModifiedTime;
    
    /** 下载程序组 */
    public int executorGroup;
    
    /** 是否自动安装 */
    public boolean autoInstall;
    
    /** SDK监控场景 */
    public String monitorScene;
    
    /** SDK监控状态列表 */
    public int[] monitorStatus;
    
    /** 是否需要SDK监控 */
    public boolean needSdkMonitor;
    
    /** 下载设置JSON对象 */
    public JSONObject downloadSetting;

    /** 是否使用独立目录 */
    public boolean distinctDirectory;

    /**
     * Leaves every field at its Java default (false, 0 or null); DownloadTaskManager sets the four
     * non-zero defaults itself after calling this constructor.
     */
    public DownloadTaskConfig() {
    }
    
    /**
     * 构造函数
     * 
     * @param url 下载地址
     */
    public DownloadTaskConfig(String url) {
        // The same four defaults the manager applies: auto install, monitoring and SDK monitoring
        // on, destination mode 1.
        this.autoInstall = true;      // 默认启用自动安装
        this.monitorEnabled = true;   // 默认启用监控
        this.destinationMode = 1;     // 默认目的地模式
        this.needSdkMonitor = true;   // 默认需要SDK监控
        this.url = url;               // 设置下载地址
    }
    
    /**
     * 创建下载信息对象
     * 
     * 将配置参数转换为下载信息对象
     * 
     * @return 下载信息对象
     */
    public DownloadInfo createDownloadInfo() {
        DownloadInfo downloadInfo = new DownloadInfo();

        // 设置默认状态参数
        downloadInfo.monitorEnabled = true;          // 默认启用
        // Several of these defaults (monitorEnabled, allowSameFile, destinationMode) are
        // overwritten further down by the configured values, so the config decides them.
        downloadInfo.initialState = 1;               // 默认状态
        downloadInfo.allowSameFile = false;          // 默认不允许同名文件
        downloadInfo.initialMode = 1;                // 默认模式
        downloadInfo.enabled = true;                 // 默认启用
        downloadInfo.errorPaused = false;            // 默认错误时暂停关闭
        downloadInfo.partialRetained = false;        // 默认错误时保留部分关闭
        downloadInfo.installSkipped = false;         // 默认跳过安装关闭
        downloadInfo.threadGroup = 1;                // 默认下载线程组
        downloadInfo.executeListenerEnabled = true;  // 默认启用执行监听器
        downloadInfo.progressListenerEnabled = true; // 默认启用进度监听器
        downloadInfo.monitorLevel = 1;
        downloadInfo.destinationMode = 1;
        new AtomicLong(0L);
        downloadInfo.extra = null;
        
        // 设置下载信息对象属性
        downloadInfo.appDir = appDir;           // 应用目录
        downloadInfo.cacheDir = cacheDir;       // 分包缓存目录
        downloadInfo.url = url;                 // 下载地址
        
        // 设置存储路径
        String downloadDir = saveDir;
        // An empty or null saveDir falls back to the default directory; if that lookup throws, the
        // trace is printed and downloadDir keeps its empty value.
        if (TextUtils.isEmpty(downloadDir)) {
            try {
                downloadDir = Constants.getDefaultSaveDir();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        downloadInfo.saveDir = downloadDir;
        
        // 设置临时文件路径
        String tempDir = null;
        downloadInfo.tempDir = null;
        
        // TextUtils.isEmpty(null) is true, so this branch runs exactly when the save directory
        // fails isValidDir; the temp directory is then derived from the loaded config value,
        // otherwise it stays null.
        if (TextUtils.isEmpty(null)
                && !Constants.isValidDir(downloadDir)) {
            String extension = DownloadRegistry.resolvePath((String) ConfigLoader.load(AppContext.getContext()).value, false);
            tempDir = Constants.getTempDir(extension, false);  // 获取临时目录路径
            downloadInfo.tempDir = tempDir;
        }
        
        // 处理独立目录设置
        if (distinctDirectory) {
            // The lookup uses the id the record has at this point; only when no cached task
            // matches are both directories rebuilt from the URL, otherwise the plain directories
            // set above are kept.
            DownloadInfo existTask = AppContext.getDownloadCache().getDownloadInfo(downloadInfo.getId());
            if (existTask == null) {
                downloadInfo.saveDir = Constants.buildDistinctPath(downloadDir, url);
                downloadInfo.tempDir = Constants.buildDistinctPath(tempDir, url);
            }
        } else {
            CommonUtils.logWarning("DownloadInfo", "The distinct directory option is not set, which may cause 1005 problems and file downloads being covered");
        }
        
        // 设置监控数据
        downloadInfo.atomicCounter = new AtomicInteger(0);  // 初始化原子整型
        // Counters start at zero on every new record.
        downloadInfo.atomicBytes = new AtomicLong(0);       // 初始化原子长整型
        
        // 设置下载配置相关字段
        downloadInfo.backupDir = backupDir;                      // 备份目录
        // chunkRanges and headers are shared by reference with this config, so later edits to
        // those lists show up in the record.
        downloadInfo.resumeEnabled = resumeEnabled;              // 启用断点续传
        downloadInfo.chunkRanges = chunkRanges;                  // 分块范围列表
        downloadInfo.startOffset = 0;                            // 起始位置
        downloadInfo.threadCount = threadCount;                  // 线程数量
        downloadInfo.maxRetry = maxRetry;                        // 最大重试次数
        downloadInfo.notificationEnabled = notificationEnabled;  // 启用通知
        downloadInfo.customParser = null;
        downloadInfo.lastError = null;
        downloadInfo.deleteChunksEnabled = true;
        downloadInfo.chunkSize = chunkSize;                      // 分块大小
        downloadInfo.timeoutMillis = timeoutMillis;              // 超时时间
        downloadInfo.headers = headers;                          // 请求头列表
        downloadInfo.forceOverwrite = forceOverwrite;            // 强制覆盖
        downloadInfo.mimeType = mimeType;                        // MIME类型
        downloadInfo.ignoreLength = ignoreLength;                // 忽略长度
        downloadInfo.notifyOnComplete = notifyOnComplete;        // 完成时通知
        downloadInfo.packageName = packageName;                  // 包名
        downloadInfo.pauseOnError = pauseOnError;                // 错误时暂停
        downloadInfo.retainPartial = retainPartial;              // 保留部分
        downloadInfo.monitorEnabled = monitorEnabled;            // 启用监控
        downloadInfo.showNotification = showNotification;        // 显示通知
        downloadInfo.title = title;                              // 标题
        downloadInfo.description = description;                  // 描述
        downloadInfo.allowSameFile = allowSameFile;              // 允许同名文件
        downloadInfo.notifyEnabled = notifyEnabled;              // 启用通知
        downloadInfo.destinationMode = destinationMode;          // 目的地模式
        downloadInfo.retryOnError = retryOnError;                // 错误时重试
        downloadInfo.addedToSameTask = false;
        downloadInfo.skipInstall = skipInstall;                  // 跳过安装
        downloadInfo.fileName = fileName;                        // 文件名
        downloadInfo.lastModifiedTime = lastModifiedTime;        // 最后修改时间
        
        // 设置下载设置
        JSONObject downloadSettings = downloadSetting;
        if (downloadSettings != null) {
            // Stored as text under the download_setting key; a null setting writes nothing.
            downloadInfo.putDbJson(downloadSettings.toString(), "download_setting");
        }

        // Expected length, executor group and auto-install are written on every call; the boolean
        // is stored as 1 or 0, so true becomes 1.
        downloadInfo.putDbJson(expectedFileLength, "dbjson_key_expect_file_length");  // 期望文件长度
        downloadInfo.putDbJson(executorGroup, "executor_group");       // 执行组
        downloadInfo.putDbJson(autoInstall ? 1 : 0, "auto_install");   // 自动安装
        
        // 设置SDK监控
        boolean needMonitor = needSdkMonitor;
        downloadInfo.monitorScene = monitorScene;            // 监控场景
        downloadInfo.monitorStatus = monitorStatus;          // 监控状态
        // Both flags end false whatever the config holds, as set at the top of the method.
        downloadInfo.errorPaused = false;
        downloadInfo.partialRetained = false;
        downloadInfo.putDbJson(needMonitor, "need_sdk_monitor");                 // 需要SDK监控
        downloadInfo.putDbJson(downloadInfo.monitorScene, "monitor_scene");      // 监控场景
        
        // 设置监控状态数组
        try {
            JSONArray monitorArray = new JSONArray();
            // A null or empty monitorStatus still stores an empty JSON array; for {3, 5} the key
            // holds [3,5].
            if (downloadInfo.monitorStatus != null && downloadInfo.monitorStatus.length > 0) {
                for (int i = 0; i < downloadInfo.monitorStatus.length; i++) {
                    monitorArray.put(downloadInfo.monitorStatus[i]);
                }
            }
            downloadInfo.putDbJson(monitorArray, "extra_monitor_status");
        } catch (Throwable e) {
            // A failure here only prints the trace; the record is still returned.
            e.printStackTrace();
        }

        return downloadInfo;
    }
}
