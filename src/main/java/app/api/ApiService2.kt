/*
 * Exposes suspend calls for adverts, app config and the latest app version. Each call builds a
 * request lambda that holds a reference back to this service and describes the full generic
 * response type as a TypeInfo. It then passes both to the RequestExecutor, whose baseUrl the URL
 * builders read. An executor must be set through setConverter or the converter property before any
 * call.
 */
package app.api

import app.network.PluginRegistry
import app.network.RequestExecutor
import app.network.model.AdvertData
import app.network.model.AppConfig
import app.network.model.AppVersion
import app.network.model.DataResponse
import app.network.model.MyOwnResponse
import app.util.CommonUtils
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 包含应用公共的 API
 */
@OptIn(ExperimentalStdlibApi::class)
class ApiService2 : PluginRegistry {
  /**
   * Backing field shared by setConverter and the converter property; reading it before either
   * assigns it throws UninitializedPropertyAccessException.
   */
  lateinit var _converter: RequestExecutor

  override fun setConverter(converter: RequestExecutor) {
    _converter = converter
  }

  /**
   * The JvmName on the setter stops its JVM signature from clashing with the setConverter
   * override, which has the same parameter.
   */
  @set:JvmName("putConverter") var converter: RequestExecutor
    get() = _converter
    set(value) { _converter = value }

  /**
   * 获取广告数据
   */
  suspend fun fetchAdverts(position: Int): MyOwnResponse<DataResponse<List<AdvertData>>> {
    val request = AdvertRequest(this, position)
    val type = typeOf<MyOwnResponse<DataResponse<List<AdvertData>>>>()
    // Combines the raw class, the Java and Kotlin forms of the full type, and a type-name string,
    // so the nested type arguments are kept alongside the erased MyOwnResponse class.
    val typeInfo = CommonUtils.createTypeInfo(MyOwnResponse::class.java, type.javaType, type,
      "top.calmetra.network.model.MyOwnResponse<top.calmetra.network.model.DataResponse<kotlin.collections.List<top.calmetra.network.model.AdvertData>>>")
    return converter.execute(typeInfo, request)
  }

  /**
   * 获取 APP 配置
   */
  suspend fun fetchAppConfig(): MyOwnResponse<DataResponse<AppConfig>> {
    // The config request carries no arguments besides this service.
    val request = GetRequestBuilder(this)
    val type = typeOf<MyOwnResponse<DataResponse<AppConfig>>>()
    val typeInfo = CommonUtils.createTypeInfo(MyOwnResponse::class.java, type.javaType, type,
      "top.calmetra.network.model.MyOwnResponse<top.calmetra.network.model.DataResponse<top.calmetra.network.model.AppConfig>>")
    return converter.execute(typeInfo, request)
  }

  /**
   * 获取最新 APP 版本
   */
  suspend fun fetchAppVersion(platform: String?): MyOwnResponse<DataResponse<AppVersion>> {
    val request = AppVersionRequest(this, platform)
    val type = typeOf<MyOwnResponse<DataResponse<AppVersion>>>()
    val typeInfo = CommonUtils.createTypeInfo(MyOwnResponse::class.java, type.javaType, type,
      "top.calmetra.network.model.MyOwnResponse<top.calmetra.network.model.DataResponse<top.calmetra.network.model.AppVersion>>")
    return converter.execute(typeInfo, request)
  }
}
