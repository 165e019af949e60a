package app.cachekey;

import image.request.RequestContext;

/**
 * 缓存键生成器
 * 
 * 根据不同类型数据和请求上下文生成唯一缓存键
 */
public interface CacheKeyGenerator {
    
    /**
     * 生成缓存键
     * 
     * @param data 数据对象
     * @param requestContext 请求上下文
     * @return 生成的缓存键
     */
    String key(Object data, RequestContext requestContext);
}
