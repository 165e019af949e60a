/*
 * Builds a cache key for a File from its path, optionally suffixed with its modification time so
 * that a changed file yields a new key.
 */
package app.cachekey;

import image.request.RequestContext;

import java.io.File;

/**
 * 文件缓存键生成器
 * 
 * 基于文件路径与可选的最后修改时间生成缓存键
 */
public final class FileKeyGenerator implements CacheKeyGenerator {
    
    public final boolean includeLastModified;
    
    /**
     * 构造文件缓存键生成器
     * 
     * @param includeLastModified 是否包含最后修改时间到缓存键中
     */
    public FileKeyGenerator(boolean includeLastModified) {
        this.includeLastModified = includeLastModified;
    }
    
    @Override
    public String key(Object data, RequestContext requestContext) {
        File file = (File) data;
        
        // 根据配置决定是否包含修改时间
        if (includeLastModified) {
            // Example: path /a/b.png last modified at 1000 ms gives the key /a/b.png:1000;
            // File.lastModified returns 0 for a missing file, so such a file gets the suffix :0.
            return file.getPath() + ":" + file.lastModified();
        } else {
            return file.getPath();
        }
    }
}
