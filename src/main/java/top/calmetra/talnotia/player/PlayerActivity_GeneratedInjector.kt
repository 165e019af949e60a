package top.calmetra.talnotia.player

/**
 * Member injection of PlayerActivity, in the shape Hilt generates it: the activity component
 * (app.di.ActivityComponentImpl) implements it and sets the activity's @Inject fields.
 */
interface PlayerActivity_GeneratedInjector {
    fun injectPlayerActivity(activity: PlayerActivity)
}
