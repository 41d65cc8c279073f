/*
 * Stand-in for the native IP-camera library libcamlib that com.solbevex.camlib.CamLib loads (the
 * library and its cameras cannot be had). It simulates cameras reached by id: any non-empty id
 * connects shortly after connectCamera, a playing camera sends 320x240 frames ten times a second,
 * and pan/tilt, parameter, sound and talk requests are answered through Ipcamera's callbacks.
 * A LAN search finds no camera. Build: see README in this directory.
 */
#include <jni.h>
#include <stdarg.h>
#include <pthread.h>
#include <string.h>
#include <unistd.h>

#define MAX_CAMS 16
#define FRAME_W 320
#define FRAME_H 240

typedef struct {
	jobject cam;          /* global ref to the Ipcamera, NULL when the slot is free */
	volatile int video;   /* 1 while frames are sent */
	pthread_t worker;
	int has_worker;
} slot_t;

static JavaVM *vm;
static int lib_ready = 0;
static slot_t slots[MAX_CAMS];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *jvm, void *reserved) {
	vm = jvm;
	return JNI_VERSION_1_6;
}

static slot_t *slot_of(int id) {
	if (id < 0 || id >= MAX_CAMS || slots[id].cam == NULL) return NULL;
	return &slots[id];
}

static void call_void(JNIEnv *env, jobject cam, const char *name, const char *sig, ...) {
	va_list args;
	jclass cls = (*env)->GetObjectClass(env, cam);
	jmethodID m = (*env)->GetMethodID(env, cls, name, sig);
	va_start(args, sig);
	if (m != NULL) (*env)->CallVoidMethodV(env, cam, m, args);
	va_end(args);
	if ((*env)->ExceptionCheck(env)) (*env)->ExceptionDescribe(env), (*env)->ExceptionClear(env);
	(*env)->DeleteLocalRef(env, cls);
}

static void join_worker(slot_t *s) {
	if (s->has_worker) {
		s->video = 0;
		pthread_join(s->worker, NULL);
		s->has_worker = 0;
	}
}

/* Connects after 200 ms: camera_status becomes CONNECTED (3), or CONFAIL (6) for an empty id, and
 * the listener gets CAMERA_STATUS_CHANGED. */
static void *connect_thread(void *arg) {
	jobject cam = (jobject) arg;
	JNIEnv *env;
	usleep(200 * 1000);
	(*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
	jclass cls = (*env)->GetObjectClass(env, cam);
	jstring id = (jstring) (*env)->GetObjectField(env, cam, (*env)->GetFieldID(env, cls, "id", "Ljava/lang/String;"));
	int ok = id != NULL && (*env)->GetStringLength(env, id) > 0;
	int status = ok ? 3 : 6;
	(*env)->SetIntField(env, cam, (*env)->GetFieldID(env, cls, "camera_status", "I"), status);
	call_void(env, cam, "msgSend", "(III)V", 0, status, ok ? 0 : -12);
	(*env)->DeleteGlobalRef(env, cam);
	(*vm)->DetachCurrentThread(vm);
	return NULL;
}

static void *video_thread(void *arg) {
	slot_t *s = (slot_t *) arg;
	JNIEnv *env;
	int n = 0;
	(*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
	call_void(env, s->cam, "videoStatusChangedCallback", "(II)V", 2, 0);
	jintArray pixels = (*env)->NewIntArray(env, FRAME_W * FRAME_H);
	static jint frame[FRAME_W * FRAME_H];
	while (s->video) {
		jint colour = (jint) (0xff000000u | ((unsigned) (n * 0x050301) & 0xffffffu));
		for (int i = 0; i < FRAME_W * FRAME_H; i++) frame[i] = colour;
		(*env)->SetIntArrayRegion(env, pixels, 0, FRAME_W * FRAME_H, frame);
		call_void(env, s->cam, "videoDataCallback", "(IIII[I)V", FRAME_W, FRAME_H, FRAME_W, FRAME_H, pixels);
		n++;
		usleep(100 * 1000);
	}
	(*env)->DeleteLocalRef(env, pixels);
	(*vm)->DetachCurrentThread(vm);
	return NULL;
}

#define FN(name) Java_com_solbevex_camlib_CamLib_##name

JNIEXPORT jint JNICALL FN(initIpcamLib)(JNIEnv *env, jclass c, jobject a, jobject b, jstring code,
		jstring server, jint port, jint timeout) {
	lib_ready = 1;
	return 0;
}

JNIEXPORT void JNICALL FN(deinitIpcamLib)(JNIEnv *env, jclass c) {
	lib_ready = 0;
}

JNIEXPORT jint JNICALL FN(startSearchCam)(JNIEnv *env, jclass c) {
	return lib_ready ? 0 : -7;
}

JNIEXPORT jint JNICALL FN(stopSearchCam)(JNIEnv *env, jclass c) {
	return 0;
}

JNIEXPORT jint JNICALL FN(newCamera)(JNIEnv *env, jclass c, jobject cam) {
	pthread_mutex_lock(&lock);
	for (int i = 0; i < MAX_CAMS; i++) {
		if (slots[i].cam == NULL) {
			slots[i].cam = (*env)->NewGlobalRef(env, cam);
			slots[i].video = 0;
			slots[i].has_worker = 0;
			pthread_mutex_unlock(&lock);
			return i;
		}
	}
	pthread_mutex_unlock(&lock);
	return -5;
}

JNIEXPORT jint JNICALL FN(setCamLan)(JNIEnv *env, jclass c, jint id, jint option, jstring host, jint port) {
	return slot_of(id) ? 0 : -8;
}

JNIEXPORT jint JNICALL FN(connectCamera)(JNIEnv *env, jclass c, jint id, jint option, jint mode) {
	slot_t *s = slot_of(id);
	pthread_t t;
	if (!lib_ready) return -7;
	if (s == NULL) return -8;
	pthread_create(&t, NULL, connect_thread, (*env)->NewGlobalRef(env, s->cam));
	pthread_detach(t);
	return 0;
}

JNIEXPORT jint JNICALL FN(disconnectCamera)(JNIEnv *env, jclass c, jint id) {
	slot_t *s = slot_of(id);
	if (s == NULL) return -8;
	join_worker(s);
	return 0;
}

JNIEXPORT jint JNICALL FN(deleteCamera)(JNIEnv *env, jclass c, jint id) {
	slot_t *s = slot_of(id);
	if (s == NULL) return -8;
	join_worker(s);
	pthread_mutex_lock(&lock);
	(*env)->DeleteGlobalRef(env, s->cam);
	s->cam = NULL;
	pthread_mutex_unlock(&lock);
	return 0;
}

JNIEXPORT jint JNICALL FN(playVideo)(JNIEnv *env, jclass c, jint id, jint quality) {
	slot_t *s = slot_of(id);
	if (s == NULL) return -8;
	if (s->has_worker) return -23;
	s->video = 1;
	s->has_worker = 1;
	pthread_create(&s->worker, NULL, video_thread, s);
	return 0;
}

JNIEXPORT jint JNICALL FN(stopVideo)(JNIEnv *env, jclass c, jint id) {
	slot_t *s = slot_of(id);
	if (s == NULL) return -8;
	join_worker(s);
	return 0;
}

JNIEXPORT jint JNICALL FN(setVideoPerformange)(JNIEnv *env, jclass c, jint id, jint option, jint value) {
	return slot_of(id) ? 0 : -8;
}

JNIEXPORT jint JNICALL FN(playAudio)(JNIEnv *env, jclass c, jint id, jint format) {
	slot_t *s = slot_of(id);
	if (s == NULL) return -8;
	call_void(env, s->cam, "audioStatusChangedCallback", "(II)V", 2, 0);
	return 0;
}

JNIEXPORT jint JNICALL FN(stopAudio)(JNIEnv *env, jclass c, jint id) {
	slot_t *s = slot_of(id);
	if (s == NULL) return -8;
	call_void(env, s->cam, "audioStatusChangedCallback", "(II)V", 0, 0);
	return 0;
}

JNIEXPORT jint JNICALL FN(startSpeak)(JNIEnv *env, jclass c, jint id, jint format) {
	slot_t *s = slot_of(id);
	if (s == NULL) return -8;
	call_void(env, s->cam, "speakStatusChangedCallback", "(II)V", 2, 0);
	return 0;
}

JNIEXPORT jint JNICALL FN(stopSpeak)(JNIEnv *env, jclass c, jint id) {
	slot_t *s = slot_of(id);
	if (s == NULL) return -8;
	call_void(env, s->cam, "speakStatusChangedCallback", "(II)V", 0, 0);
	return 0;
}

JNIEXPORT jint JNICALL FN(speak)(JNIEnv *env, jclass c, jint id, jbyteArray data) {
	return slot_of(id) ? 0 : -8;
}

JNIEXPORT jint JNICALL FN(ptzControl)(JNIEnv *env, jclass c, jint id, jint action, jint size) {
	slot_t *s = slot_of(id);
	if (s == NULL) return -8;
	call_void(env, s->cam, "ptzControlResultCallback", "(I)V", action);
	return 0;
}

JNIEXPORT jint JNICALL FN(setParams)(JNIEnv *env, jclass c, jint id, jbyteArray params, jint length) {
	slot_t *s = slot_of(id);
	if (s == NULL) return -8;
	call_void(env, s->cam, "setParamsResultCallback", "(I)V", 0);
	return 0;
}
