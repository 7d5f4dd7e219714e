/*
 * Runs one of many small jobs chosen by an integer case index, each reading a differently typed
 * argument. The jobs are: registering a data-store file, fetching saved-state handles, decoding
 * and orienting a bitmap, building form-validity and calendar LiveData, creating a billing
 * service, producing iterators, hashing a type descriptor, listing certificates or class-path
 * roots, and finishing login or registration screens. invoke is the single entry point; it handles
 * some cases inline and forwards the rest to buildLiveData, loadList or finishActivity, which
 * switch on the same index again. The index fixes both the argument's expected type and the result
 * type, so a mismatched pair fails with a ClassCastException at the cast. Case 0 adds to the
 * static DataStoreHolder set of active paths under its lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.w0_2
import payments.BillingService.Setup as BillingViewModel
import app.calendar.CalendarViewModel
import app.calendar.LessonEditViewModel
import app.calendar.RepeatValidityCheck
import app.data.AppUtils
import app.data.CombineObserver
import app.data.EightHashFunction as CombinedValues
import app.data.DebounceObserver
import app.data.combine
import app.exam.ui.ExamValidityFunction
import app.exam.ui.ExamFormViewModel
import app.holidays.AddHolidayViewModel
import app.holidays.HolidayFieldLambda
import models.Purchase2
import app.semester.form.AddSemesterViewModel
import app.semester.form.SemesterSavableCheck
import app.util.Helpers
import bitmaps.ImageConfigs
import buffers.ImageStreams
import asyncqueue.TaskRunnable as ValueRunnable
import cloud.WriteOptions
import com.valmevel.torlatix.ui.MainActivity
import com.valmevel.torlatix.ui.auth.LoginActivity
import com.valmevel.torlatix.ui.auth.RegisterActivity
import exif.ExifReader
import hashing.DescriptorHashing
import imaging.BitmapDecodeTask
import imaging.ImageDensitySize
import imaging.ImageDrawPaint
import imaging.ImageExifSource
import imaging.ImageMimeTypes
import imaging.ImageOrientation
import imaging.ImageSourceStream
import coil.decode.DecodeResult as ImageStatusResult
import kotlinx.serialization.builtins.nullable
import util.LiveDataUtils as LiveDataOps
import network.CertificateHolder
import ui.semesters.FunctionObserver
import paths.ClassPathEntryFactory
import payments.BillingService
import resources.ArchiveEntry
import resources.ClassPathHolder
import scaling.ImageScale
import schema.TypeDescriptor
import services.Services
import app.session.SessionHolder as SessionStore
import sizing.ImageSizes
import streams.ArchiveFileSystem
import streams.ImageSourceStreamReader
import streams.ImageSourceWrapper
import support.ViewModelFetcher
import support.ZipDirectoryRecord
import zipio.ZipReading
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Wraps one argument and a case index as a no-argument function; the index is fixed at
 * construction, so an instance performs the same job on every call, and arg must have the type
 * that job casts it to.
 */
public class DispatchTask(val arg: Any, val caseIndex: Int) : Function0<Any?> {

    /**
     * Builds the LiveData for cases 6 to 10, and any other index that reaches it falls to the
     * semester branch. Four branches hand form fields and a check to combine, while case 7 merges
     * calendar repositories and debounces the merged value.
     */
    fun buildLiveData(): LiveData<*> {
        when (caseIndex) {
            6 -> {
                // Lesson edit form: nine field sources followed by RepeatValidityCheck go to the
                // shared combine helper; this branch only chooses the sources.
                val viewModel = arg as LessonEditViewModel
                return combine(
                    viewModel.editState,
                    viewModel.entryKind,
                    viewModel.title,
                    viewModel.subject,
                    viewModel.repeatMode,
                    viewModel.weekdays,
                    viewModel.date,
                    viewModel.startTime,
                    viewModel.durationMinutes,
                    RepeatValidityCheck.INSTANCE,
                )
            }
            7 -> {
                val viewModel = arg as CalendarViewModel
                // Seven sources come from Helpers.repositories, which is called once per
                // repository, and the eighth is the view model's weekSelector.
                val semesters = Helpers.repositories(viewModel).semesters
                val subjects = Helpers.repositories(viewModel).subjects()
                val lessons = Helpers.repositories(viewModel).lessons
                val exams = Helpers.repositories(viewModel).exams
                val tasks = Helpers.repositories(viewModel).tasks()
                val holidays = Helpers.repositories(viewModel).holidays
                val events = Helpers.repositories(viewModel).events
                // Declared nullable but fixed at 250, so the debounce branch below always runs; a
                // null here would return the undebounced wrapper instead.
                val debounceMillis: Long? = 250L
                val preferences = viewModel.weekSelector

                val mediator = MediatorLiveData<Any?>()
                // One CombineObserver holds all eight sources and is registered on each of them,
                // so a change in any source reaches the same observer and mediator.
                val observer = CombineObserver(mediator, semesters, subjects, lessons, exams, tasks, holidays, events, preferences)
                // MediatorLiveData observes these sources only while the mediator itself has
                // active observers.
                mediator.addSource(semesters, observer)
                mediator.addSource(subjects, observer)
                mediator.addSource(lessons, observer)
                mediator.addSource(exams, observer)
                mediator.addSource(tasks, observer)
                mediator.addSource(holidays, observer)
                mediator.addSource(events, observer)
                mediator.addSource(preferences, observer)

                // result starts as a wrapper of the mediator and is seeded at once from the
                // sources' current values, so a combined value exists before any source emits;
                // sources that have no value yet are passed to hashOf as null.
                var result = LiveDataOps.wrap(mediator)
                result.value =
                    CombinedValues.hashOf(
                        semesters.value,
                        subjects.value,
                        lessons.value,
                        exams.value,
                        tasks.value,
                        holidays.value,
                        events.value,
                        preferences.value,
                    )

                // Forward the combined value through a main-thread debounce
                if (debounceMillis != null) {
                    val delay = debounceMillis
                    // debounced becomes the returned LiveData and observes result through
                    // FunctionObserver. isFirst starts true and latest is seeded with the current
                    // combined value. The runnable and DebounceObserver share latest, debounced
                    // and the 250 ms delay.
                    val debounced = MediatorLiveData<Any?>()
                    val isFirst = Ref.BooleanRef()
                    isFirst.element = true
                    val latest = tf.s_2()
                    latest.a = result.value
                    // The handler is bound to the main looper, so the delayed runnable runs on the
                    // main thread whatever thread a source emitted on.
                    val handler = Handler(Looper.getMainLooper())
                    val runnable = ValueRunnable(14, debounced, latest)
                    val debounceObserver = DebounceObserver(isFirst, debounced, handler, runnable, latest, delay)
                    debounced.addSource(result, FunctionObserver(11, debounceObserver))
                    // Callers only ever see the debounced stream; the inner wrapper stays observed
                    // as debounced's source.
                    result = debounced
                }
                return result
            }
            8 -> {
                // Exam form: mode, subject, date, start time and duration are combined with
                // ExamValidityFunction.VALIDATOR.
                val viewModel = arg as ExamFormViewModel
                return combine(
                    viewModel.mode,
                    viewModel.selectedSubject,
                    viewModel.dateData,
                    viewModel.startTimeData,
                    viewModel.durationData,
                    ExamValidityFunction.VALIDATOR,
                )
            }
            9 -> {
                // Holiday form: edit state, name, date and day count are combined with
                // HolidayFieldLambda.validator.
                val viewModel = arg as AddHolidayViewModel
                return combine(
                    viewModel.editState,
                    viewModel.nameLiveData,
                    viewModel.dateLiveData,
                    viewModel.daysLiveData,
                    HolidayFieldLambda.validator,
                )
            }
            else -> {
                // Every index other than 6 to 9 lands here, 10 included, so arg must then be an
                // AddSemesterViewModel.
                val viewModel = arg as AddSemesterViewModel
                return combine(
                    viewModel.editMode,
                    viewModel.nameState,
                    viewModel.startDate,
                    viewModel.durationDays,
                    SemesterSavableCheck.INSTANCE,
                )
            }
        }
    }

    /**
     * Runs the job for caseIndex and returns its result as Any?. Cases 4 and 5 return Unit after
     * finishing an activity, and 6 to 10 return LiveData. Cases 15 and 16 and every other unlisted
     * index, negative ones included, return a List from loadList.
     */
    override operator fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 asks the holder's store producer for the file, then records its absolute
                // path in the static ACTIVE set. A second registration of the same path fails with
                // IllegalStateException from check.
                val file = (arg as DataStoreHolder).store.invoke()
                val path = file.absolutePath
                // The check and the add share one synchronized block, so two threads cannot both
                // pass the check for one path before either adds it.
                synchronized(DataStoreHolder.LOCK) {
                    check(path !in DataStoreHolder.ACTIVE) {
                        "There are multiple DataStores active for the same file: $file. You should " +
                            "either maintain your DataStore as a singleton or confirm that there is " +
                            "no two DataStore's active on the same file (by confirming that the scope " +
                            "is cancelled)."
                    }
                    DataStoreHolder.ACTIVE.add(path)
                }

                // The file is returned only after its path was registered.
                return file
            }
            1 -> {
                // Case 1 asks ViewModelFetcher for the owner's SavedStateHandlesVM, keyed by the
                // fixed internal class name, and returns it cast to that type.
                val owner = arg as ViewModelStoreOwner
                val handles =
                    ViewModelFetcher(owner, w0_2(0))
                        .fetch(SavedStateHandlesVM::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as SavedStateHandlesVM

                return handles
            }
            2 -> {
                // Case 2 decodes an image in up to three passes: a bounds-only pass for size and
                // MIME type, an optional EXIF read for orientation, and the real decode. The real
                // decode uses a sample size, density scaling and config chosen from the earlier
                // results. It is followed by a matrix redraw when the image is mirrored or
                // rotated.
                val req = (arg as BitmapDecodeTask)
                val options = BitmapFactory.Options()
                val source = req.source
                val image = ImageSourceStream(source.openSource())
                val opener = ImageStreams.wrap(image)
                // With inJustDecodeBounds set, decodeStream allocates no pixels and only fills
                // outWidth, outHeight, outMimeType and outConfig; every later choice depends on
                // these fields.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(ImageSourceStreamReader(ImageStreams.wrap(ImageSourceWrapper(opener)), 1), null, options)
                // Any error the source stream recorded during the bounds pass is rethrown here,
                // because decodeStream itself reports failure only through a null result or
                // missing bounds.
                image.error?.let { throw it }
                options.inJustDecodeBounds = false
                val mimeType = options.outMimeType
                // decoderMode ordinal 0 never reads EXIF, 1 reads it only for MIME types in
                // ImageMimeTypes.SUPPORTED, and 2 always reads it; any other ordinal throws.
                val mode = req.decoderMode.ordinal
                if (mode != 0 && mode != 1 && mode != 2) {
                    throw NoWhenBranchMatchedException()
                }
                val orientation =
                    if (mode == 0 || (mode == 1 && (mimeType == null || mimeType !in ImageMimeTypes.SUPPORTED))) {
                        ImageOrientation.NONE
                    } else {
                        val exif =
                            ExifReader(
                                ImageExifSource(
                                    ImageSourceStreamReader(ImageStreams.wrap(ImageSourceWrapper(opener)), 1),
                                ),
                            )
                        // EXIF orientations 2, 4, 5 and 7 are mirrored
                        val exifOrientation = exif.orientation()
                        val mirrored = exifOrientation == 2 || exifOrientation == 7 || exifOrientation == 4 || exifOrientation == 5
                        val rotation =
                            when (exif.orientation()) {
                                // For example EXIF value 7 yields mirrored true with 90, while 8
                                // yields not mirrored with 270. Values outside 2 to 8 give neither
                                // mirroring nor rotation.
                                3, 4 -> 180
                                5, 8 -> 270
                                6, 7 -> 90
                                else -> 0
                            }
                        ImageOrientation(mirrored, rotation)
                    }
                // Rethrown again so that a failure during the EXIF read surfaces before any pixels
                // are decoded.
                image.error?.let { throw it }
                options.inMutable = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // inPreferredColorSpace exists only from API 26, hence the version guard; a
                    // null colorSpace leaves the platform default in place.
                    req.config.colorSpace?.let { options.inPreferredColorSpace = it }
                }

                options.inPremultiplied = req.config.premultiplied
                var conf = req.config.config
                // Mirroring or rotation later redraws the bitmap through a software Canvas, so an
                // unspecified config, or one ImageConfigs.isHardware accepts, is replaced by
                // ARGB_8888 in that case.
                if ((orientation.mirrored || orientation.rotation > 0) &&
                    (conf == null || ImageConfigs.isHardware(conf))
                ) {
                    conf = Bitmap.Config.ARGB_8888
                }
                // JPEG has no alpha channel, so when allowRgb565 is set an ARGB_8888 request for a
                // JPEG drops to RGB_565, halving pixel memory.
                if (req.config.allowRgb565 && conf == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    conf = Bitmap.Config.RGB_565
                }
                // A source the bounds pass reported as RGBA_F16 keeps that config unless HARDWARE
                // was chosen, overriding the choices above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && options.outConfig == Bitmap.Config.RGBA_F16 && conf != Bitmap.Config.HARDWARE) {
                    conf = Bitmap.Config.RGBA_F16
                }
                options.inPreferredConfig = conf

                // Sizing has four cases. A density-tagged source with FIT scale lets the platform
                // scale from the source density to the screen density. A width or height of zero
                // or less from the bounds pass decodes at full size without scaling. Otherwise a
                // power-of-two sample size and an exact density ratio are computed.
                val size = source.size()
                if (size is ImageDensitySize && req.config.scale == ImageScale.FIT) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = size.density
                    options.inTargetDensity = req.config.context.resources.displayMetrics.densityDpi
                } else if (options.outWidth <= 0) {
                    options.inSampleSize = 1
                    options.inScaled = false
                } else if (options.outHeight <= 0) {
                    options.inSampleSize = 1
                    options.inScaled = false
                } else {
                    val srcWidth: Int
                    val srcHeight: Int

                    // A 90 or 270 degree turn swaps the axes, so the target is compared against
                    // the image as it will look after rotation.
                    when (orientation.rotation) {
                        90, 270 ->
                            {
                                srcWidth = options.outHeight
                                srcHeight = options.outWidth
                            }
                        else ->
                            {
                                srcWidth = options.outWidth
                                srcHeight = options.outHeight
                            }
                    }

                    val dstWidth = if (req.config.scale == ImageScale.FIT) srcWidth else ImageSizes.toPx(req.config.scale.width, req.config.precision)
                    val dstHeight = if (req.config.scale == ImageScale.FIT) srcHeight else ImageSizes.toPx(req.config.scale.height, req.config.precision)
                    // highestOneBit rounds each integer ratio down to a power of two. For a 4000
                    // by 3000 source and a 1000 by 1000 target the factors are 4 and 2 (3 rounds
                    // to 2). Precision ordinal 0 picks the smaller, 2, and ordinal 1 the larger,
                    // 4. A ratio below 1 gives 0, which is lifted to 1.
                    val widthFactor = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightFactor = Integer.highestOneBit(srcHeight / dstHeight)
                    val factor =
                        when (req.config.precision.ordinal) {
                            0 -> min(widthFactor, heightFactor)
                            1 -> max(widthFactor, heightFactor)
                            else -> throw NoWhenBranchMatchedException()
                        }.coerceAtLeast(1)
                    options.inSampleSize = factor
                    // The remaining scale is measured against the sampled size. With factor 2 the
                    // example samples to 2000 by 1500, so the scales are 0.5 and about 0.667.
                    // Ordinal 0 takes the larger, 0.667, giving 1333 by 1000, which still covers
                    // the target; ordinal 1 takes the smaller so the image fits inside it.
                    val widthScale = dstWidth / (srcWidth / factor.toDouble())
                    val heightScale = dstHeight / (srcHeight / factor.toDouble())
                    val scale =
                        when (req.config.precision.ordinal) {
                            0 -> max(widthScale, heightScale)
                            1 -> min(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    // When flag is set, any scale above 1.0 is reset to 1.0, so the image is only
                    // shrunk and never enlarged.
                    val densityScale = if (req.config.flag && scale > 1.0) 1.0 else scale
                    if (densityScale != 1.0) {
                        options.inScaled = true
                        // BitmapFactory scales by inTargetDensity divided by inDensity, so putting
                        // Int.MAX_VALUE on one side encodes the ratio with the finest integer
                        // precision. For 0.667, inDensity is Int.MAX_VALUE and inTargetDensity is
                        // about two thirds of it.
                        if (densityScale > 1.0) {
                            options.inDensity = (Int.MAX_VALUE / densityScale).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * densityScale).roundToInt()
                        }
                    } else {
                        options.inScaled = false
                    }
                }
                var bitmap =
                    opener.use {
                        BitmapFactory.decodeStream(ImageSourceStreamReader(it, 1), null, options)
                    }
                image.error?.let { throw it }
                // check throws IllegalStateException when no bitmap came back even though the
                // stream recorded no error.
                check(bitmap != null) { "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format." }
                // The density is set to the screen's densityDpi, so the drawable built below does
                // not rescale it again on this display.
                bitmap.density = req.config.context.resources.displayMetrics.densityDpi

                val mirrored = orientation.mirrored
                val rotation = orientation.rotation

                if (mirrored || rotation > 0) {
                    val matrix = Matrix()

                    // Both transforms pivot on the bitmap centre, and mirroring is applied before
                    // rotation, so an EXIF 7 image is flipped horizontally and then turned 90
                    // degrees.
                    val px = bitmap.width / 2.0f
                    val py = bitmap.height / 2.0f

                    if (mirrored) {
                        matrix.postScale(-1f, 1f, px, py)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), px, py)
                    }

                    val bounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    // mapRect gives the transformed bounds, which can reach negative coordinates.
                    // A 100 by 50 bitmap rotated 90 degrees around (50, 25) maps to left 25, top
                    // -25, right 75, bottom 75. Translating by (-25, 25) then places it exactly on
                    // a 50 by 100 canvas.
                    matrix.mapRect(bounds)

                    if (bounds.left != 0f || bounds.top != 0f) {
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }

                    val newBitmap =
                        when (rotation) {
                            // Quarter turns swap width and height; a null config, which some
                            // bitmap formats report, falls back to ARGB_8888.
                            90, 270 -> Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                            else -> Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                        }

                    Canvas(newBitmap).drawBitmap(bitmap, matrix, ImageDrawPaint.PAINT)
                    // The source bitmap is recycled right after drawing, since only newBitmap is
                    // kept.
                    bitmap.recycle()
                    bitmap = newBitmap
                }

                val bitmapDrawable = BitmapDrawable(req.config.context.resources, bitmap)

                // The image counts as sampled when inSampleSize dropped pixels or any density
                // scaling ran, including the density-tagged FIT case.
                val isSampled = options.inSampleSize > 1 || options.inScaled

                val imageStatus = ImageStatusResult(bitmapDrawable, isSampled)
                return imageStatus
            }
            3 -> {
                // Case 3 builds a Handler on the activity's main looper, so work posted to it runs
                // on the UI thread.
                val lopper = (arg as MainActivity).getMainLooper()

                return Handler(lopper)
            }
            4 -> {
                // Cases 4 and 5 share finishActivity, which branches on caseIndex again to choose
                // the login or register flow.
                finishActivity()
                return Unit
            }
            5 -> {
                finishActivity()
                return Unit
            }
            6 -> {
                // Cases 6 to 10 return LiveData from buildLiveData, which switches on the same
                // index.
                return buildLiveData()
            }
            7 -> {
                return buildLiveData()
            }
            8 -> {
                return buildLiveData()
            }
            9 -> {
                return buildLiveData()
            }
            10 -> {
                return buildLiveData()
            }
            11 -> {
                // Case 11 builds a BillingService from the setup's context and purchase-update
                // listener. A missing context or listener fails with IllegalArgumentException
                // before the service is created.
                val viewModel = (arg as BillingViewModel)
                val context = viewModel.context
                val listener = viewModel.connectionCallback

                requireNotNull(context) {
                    "Please provide a valid Context."
                }

                requireNotNull(listener) {
                    "Please provide a valid listener for purchases updates."
                }

                return BillingService(context, listener)
            }
            12 -> {
                // Cases 12 and 13 return a fresh iterator over an array or any Iterable,
                // positioned at the start on each call.
                val iterator = (arg as Array<*>).iterator()

                return iterator
            }
            13 -> {
                val iterator = (arg as Iterable<*>).iterator()

                return iterator
            }
            14 -> {
                val descriptor = (arg as TypeDescriptor)

                // Case 14 hashes the descriptor together with its own type parameters through
                // DescriptorHashing.
                return DescriptorHashing.hash(descriptor, descriptor.typeParameters)
            }
            15 -> {
                return loadList()
            }
            16 -> {
                return loadList()
            }
            else -> {
                return loadList()
            }
        }
    }

    /**
     * Returns a List for case 15, case 16 and every other index not handled earlier in invoke.
     * Case 15 returns arg itself, case 16 extracts certificates, and the rest scan a class loader
     * for class-path roots.
     */
    fun loadList(): List<*> {
        when (caseIndex) {
            15 -> {
                // The cast yields the same list object, so later changes to it show through to the
                // caller.
                val paths = this.arg as List<*>

                return paths
            }
            16 -> {
                // The !! throws NullPointerException when the holder has no handshake. Each
                // certificate must be an X509Certificate or the map throws ClassCastException; the
                // result is a new list.
                val handshake = (arg as CertificateHolder).handshake!!
                val certificates = handshake.certificates() as Iterable<*>

                return certificates.map { it as X509Certificate }
            }
            else -> {
                // Class-path roots come from two lookups on the holder's loader. Directory roots
                // come from resources under the empty path, and jar roots from every
                // META-INF/MANIFEST.MF the loader sees.
                val classPathHolder = arg as ClassPathHolder

                val loader = classPathHolder.loader
                val fileSystem = classPathHolder.fileSystem

                val javaClassPathEntries = buildList {
                    val resourcesEnum = loader.getResources("")
                    val urls = Collections.list(resourcesEnum)
                    for (url in urls) {
                        val path = when {
                            // Only file: URLs become entries here, each paired with the holder's
                            // file system; other protocols are skipped, and jar roots come from
                            // the manifest scan below.
                            url.protocol == "file" -> {
                                Pair(fileSystem, ClassPathEntryFactory.fromFile(File(url.toURI())))
                            }
                            else -> null
                        }

                        if (path != null) {
                            this.add(path)
                        }
                    }
                }

                val jarClassPathEntries = buildList {
                    val resourcesEnum = loader.getResources("META-INF/MANIFEST.MF")
                    val urls = Collections.list(resourcesEnum)
                    for (url in urls) {
                        val urlString = url.toString()
                        val jar = when {
                            // Only jar:file: URLs are read. For
                            // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" the first "!" from index 6
                            // on ends the archive part. Dropping the 4-character "jar:" prefix
                            // then leaves "file:/a/b.jar". A URL without "!" yields no entry.
                            urlString.startsWith("jar:file:") -> {
                                val pling = urlString.indexOf("!", 6)
                                when (pling) {
                                    -1 -> {
                                        null
                                    }
                                    else -> {
                                        val fileString = urlString.substring(4, pling)
                                        val archivePath = ClassPathEntryFactory.fromFile(File(URI.create(fileString)))
                                        val archive = fileSystem.openForReading(archivePath).use { handle ->
                                            // Scan backwards for the end of central directory record
                                            var scanOffset = handle.size() - 22
                                            // 22 bytes is the fixed size of the record read below:
                                            // a 4-byte signature, four 2-byte counts, 4 skipped
                                            // bytes, a 4-byte offset and a 2-byte comment length.
                                            // A shorter file cannot hold one and is rejected.
                                            if (scanOffset < 0L) {
                                                throw IOException("not a zip: size=" + handle.size())
                                            }
                                            // The comment length is an unsigned 16-bit field, so
                                            // the record can start at most 65535 bytes before the
                                            // last 22; the scan stops at that bound or at the file
                                            // start.
                                            val stopOffset = max(scanOffset - 65536L, 0L)
                                            var eocdOffset = 0L
                                            lateinit var record: ZipDirectoryRecord
                                            while (true) {
                                                val eocd = ImageStreams.wrap(handle.source(scanOffset))
                                                try {
                                                    // A position is accepted only where the int read
                                                    // matches the record signature. Otherwise the scan
                                                    // moves back one byte and retries, failing once it
                                                    // passes stopOffset.
                                                    if (eocd.readInt() == 101010256) {
                                                        val diskNumber = eocd.readShort().toInt() and 0xffff
                                                        val diskWithCentralDirectory = eocd.readShort().toInt() and 0xffff
                                                        val entryCount = (eocd.readShort().toInt() and 0xffff).toLong()
                                                        val totalEntryCount = (eocd.readShort().toInt() and 0xffff).toLong()
                                                        eocdOffset = scanOffset
                                                        // The entry count on this disk must equal the total
                                                        // and both disk numbers must be 0, so multi-disk
                                                        // archives are rejected.
                                                        if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                            throw IOException("unsupported zip: spanned")
                                                        }
                                                        eocd.skip(4L)
                                                        // The mask reads the 32-bit field as unsigned, so
                                                        // offsets above 2 GiB do not turn negative.
                                                        val centralDirectoryOffset = eocd.readInt().toLong() and 0xffffffffL
                                                        val commentByteCount = eocd.readShort().toInt() and 0xffff
                                                        record = ZipDirectoryRecord(commentByteCount, entryCount, centralDirectoryOffset)
                                                        eocd.consume(commentByteCount)
                                                        break
                                                    }
                                                } finally {
                                                    // Closed in finally, so each probe stream is
                                                    // released whether the signature matched, mismatched
                                                    // or a read threw.
                                                    eocd.close()
                                                }
                                                scanOffset += -1L
                                                if (scanOffset < stopOffset) {
                                                    throw IOException("not a zip: end of central directory signature not found")
                                                }
                                            }

                                            // A zip64 locator sits right before the end of central directory record
                                            val locatorOffset = eocdOffset - 20
                                            if (locatorOffset > 0L) {
                                                ImageStreams.wrap(handle.source(locatorOffset)).use { locator ->
                                                    if (locator.readInt() == 117853008) {
                                                        // The locator holds the disk of the zip64 record,
                                                        // that record's absolute offset and the total disk
                                                        // count; the count must be 1 and the disk 0.
                                                        val diskWithCentralDirectory = locator.readInt()
                                                        val zip64EocdOffset = locator.readLong()
                                                        if (locator.readInt() != 1 || diskWithCentralDirectory != 0) {
                                                            throw IOException("unsupported zip: spanned")
                                                        }
                                                        ImageStreams.wrap(handle.source(zip64EocdOffset)).use { zip64Eocd ->
                                                            val signature = zip64Eocd.readInt()
                                                            if (signature != 101075792) {
                                                                throw IOException(
                                                                    "bad zip: expected " + ZipReading.hex(101075792) +
                                                                        " but was " + ZipReading.hex(signature),
                                                                )
                                                            }
                                                            // The 12 skipped bytes are the 8-byte record size
                                                            // and two 2-byte version fields. The 8 skipped later
                                                            // are the central directory size. The 64-bit count
                                                            // and offset then replace the classic record's
                                                            // values, while its comment length is kept.
                                                            zip64Eocd.skip(12L)
                                                            val diskNumber = zip64Eocd.readInt()
                                                            val diskWithCentralDir = zip64Eocd.readInt()
                                                            val entryCount = zip64Eocd.readLong()
                                                            if (entryCount != zip64Eocd.readLong() || diskNumber != 0 || diskWithCentralDir != 0) {
                                                                throw IOException("unsupported zip: spanned")
                                                            }
                                                            zip64Eocd.skip(8L)
                                                            val centralDirectoryOffset = zip64Eocd.readLong()
                                                            record = ZipDirectoryRecord(record.commentByteCount, entryCount, centralDirectoryOffset)
                                                        }
                                                    }
                                                }
                                            }

                                            // Reads exactly entryCount central directory entries
                                            // in order. Each entry's local header must start
                                            // before the central directory, and only paths
                                            // ClassPathEntryFactory accepts are kept.
                                            val entries = ArrayList<ArchiveEntry>()
                                            ImageStreams.wrap(handle.source(record.centralDirectoryOffset)).use { directory ->
                                                val entryCount = record.entryCount
                                                var index = 0L
                                                while (index < entryCount) {
                                                    val entry = ZipReading.readEntry(directory)
                                                    if (entry.offset >= record.centralDirectoryOffset) {
                                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                                    }
                                                    if (ClassPathEntryFactory.accepts(entry.path)) {
                                                        entries.add(entry)
                                                    }
                                                    index += 1L
                                                }
                                            }
                                            // The accepted entries are indexed into an
                                            // ArchiveFileSystem over the archive path on top of
                                            // the holder's file system; use closes the handle once
                                            // this block returns.
                                            ArchiveFileSystem(archivePath, fileSystem, ZipReading.buildIndex(entries))
                                        }
                                        // Each jar is paired with ClassPathHolder.ROOT as its root
                                        // inside the archive.
                                        Pair(archive, ClassPathHolder.ROOT)
                                    }
                                }
                            }
                            else -> null
                        }
                        if (jar != null) {
                            this.add(jar)
                        }
                    }
                }
                // Jar roots come before directory roots in the returned list.
                return jarClassPathEntries + javaClassPathEntries
            }
        }
    }

    /**
     * Completes a login (case 4) or a registration (every other index reaching here). It marks the
     * user authenticated where the flow calls for it, sets the result and closes the activity.
     */
    fun finishActivity() {
        when (caseIndex) {
            4 -> {
                val activity = arg as LoginActivity
                val preferences = AppUtils.preferences(activity)
                // A purchase made before signing in is kept as JSON under this preferences key; a
                // missing key gives null and skips the purchase step.
                val string = preferences.getString("__anonymous_purchase", null)
                val purchase: Purchase2? =
                    try {
                        if (string != null) {
                            AppUtils.json.decodeFromString(Purchase2.Companion.serializer().nullable, string)
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (string != null) {
                            Services.crashReporter().log(string)
                        }
                        Services.crashReporter().recordException(e)
                        null
                    }
                if (purchase != null) {
                    val updated = Purchase2.withUuid(purchase, null)
                    val userId = SessionStore.currentUserId() as String?
                    if (userId != null) {
                        // The purchase is saved under users/{userId}/purchases only when a user id
                        // is available; without one nothing is written, but onAuthenticated still
                        // runs.
                        val purchases = Services.database().collection("users").document(userId).collection("purchases")
                        val id = updated.uuid
                        val document =
                            if (id != null && id.length != 0) {
                                purchases.document(id)
                            } else {
                                purchases.document()
                            }
                        // A null startDate is written as a null date, while createdAt is always
                        // converted through Helpers.toDate.
                        val date = updated.startDate?.let { Helpers.toDate(it) }
                        document.set(
                            mapOf(
                                "productId" to updated.productId,
                                "date" to date,
                                "createdAt" to Helpers.toDate(updated.createdAt),
                            ),
                            WriteOptions.MERGE,
                        )
                        Purchase2.withUuid(updated, document.id())
                    }
                    // onAuthenticated runs here only when a stored purchase decoded, unlike the
                    // register branch, which always calls it.
                    AppUtils.onAuthenticated(activity)
                }
                // -1 is Activity.RESULT_OK, so the calling screen sees success on both branches.
                activity.setResult(-1)
                activity.finish()
            }
            else -> {
                val activity = arg as RegisterActivity
                // Registration has no pending-purchase step: it marks the user authenticated,
                // reports success and closes.
                AppUtils.onAuthenticated(activity)
                activity.setResult(-1)
                activity.finish()
            }
        }
    }
}
