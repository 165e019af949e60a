package app.repository

import app.api.DanmakuApi

/**
 * The video repository the singleton component makes (ConverterFactory.videoApi()). The view
 * models take it as DanmakuApi; the loaders that need it under this name cast to it.
 */
class CollectRepository : DanmakuApi()
