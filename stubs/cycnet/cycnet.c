/*
 * Stand-in for the missing native library "cycnet" (top.calmetra.network.util.CycNet).
 * getStr(key) returns the setting "cycnet.<key>" (a Java system property); the library holds no
 * strings of its own. putExtra(builder) adds the timestamp query parameter whose name is setting 33,
 * the value HttpInfoKt.toInfo() reads.
 */
#include <jni.h>
#include <stdio.h>

static jstring setting(JNIEnv *env, jint key) {
    char name[32];
    snprintf(name, sizeof name, "cycnet.%d", (int) key);
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty",
                                              "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, name));
}

JNIEXPORT jstring JNICALL
Java_top_calmetra_network_util_CycNet_getStr(JNIEnv *env, jclass cls, jint key) {
    jstring value = setting(env, key);
    if (value == NULL) {
        char msg[48];
        snprintf(msg, sizeof msg, "setting cycnet.%d is not set", (int) key);
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), msg);
    }
    return value;
}

JNIEXPORT void JNICALL
Java_top_calmetra_network_util_CycNet_putExtra(JNIEnv *env, jclass cls, jobject builder) {
    jstring name = Java_top_calmetra_network_util_CycNet_getStr(env, cls, 33);
    if (name == NULL) return;
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jlong now = (*env)->CallStaticLongMethod(env, sys,
            (*env)->GetStaticMethodID(env, sys, "currentTimeMillis", "()J"));
    char digits[24];
    snprintf(digits, sizeof digits, "%lld", (long long) now);
    /* builder.url.parameters.append(name, "<millis>") */
    jclass reqClass = (*env)->GetObjectClass(env, builder);
    jobject url = (*env)->CallObjectMethod(env, builder,
            (*env)->GetMethodID(env, reqClass, "getUrl", "()Lio/ktor/http/URLBuilder;"));
    jclass urlClass = (*env)->GetObjectClass(env, url);
    jobject params = (*env)->CallObjectMethod(env, url,
            (*env)->GetMethodID(env, urlClass, "getParameters", "()Lio/ktor/http/ParametersBuilder;"));
    jclass paramsClass = (*env)->FindClass(env, "io/ktor/util/StringValuesBuilder");
    (*env)->CallVoidMethod(env, params,
            (*env)->GetMethodID(env, paramsClass, "append", "(Ljava/lang/String;Ljava/lang/String;)V"),
            name, (*env)->NewStringUTF(env, digits));
}
