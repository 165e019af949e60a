/*
 * Turns a Uri into a cache key. android.resource URIs also carry the night-mode bits of the
 * current UI mode, so a resource drawn in day and in night mode is cached under separate keys;
 * every other scheme uses the plain URI string.
 */
package app.cachekey;

import image.request.RequestContext;

import image.bitmap.ImageRequestBuilder;

import app.util.CommonUtils;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * URI缓存键生成器
 * 
 * 为不同方案的URI生成唯一缓存键：
 * - Android资源：包含URI和UI模式（夜间/日间）
 * - 其他方案：直接使用URI字符串
 */
public final class UriKeyGenerator implements CacheKeyGenerator {
    
    @Override
    public String key(Object data, RequestContext requestContext) {
        Uri uri = (Uri) data;
        
        // 检查URI方案
        if (CommonUtils.areEqual(uri.getScheme(), "android.resource")) {
            // Android资源URI需要包含UI模式（夜间模式位），确保夜间/日间模式切换时资源能正确更新
            String baseKey = String.valueOf(uri);
            Configuration config = requestContext.context.getResources().getConfiguration();
            int uiMode = config.uiMode;
            Bitmap.Config[] supportedConfigs = ImageRequestBuilder.configs;
            // Masking with 0x30 keeps only the night bits (Configuration.UI_MODE_NIGHT_MASK); for
            // example a uiMode of 0x21 appends -32.
            return baseKey + "-" + (uiMode & 0x30);
        } else {
            // 非Android资源URI直接使用字符串形式
            return uri.toString();
        }
    }
}
