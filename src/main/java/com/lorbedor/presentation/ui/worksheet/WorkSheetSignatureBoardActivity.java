/*
 * Lets the user draw on a white touch board and, on confirm, redraws the board's single Path with
 * the same Paint onto a white bitmap. The bitmap is written as a PNG in the app cache directory,
 * and an event with the file's path, name, extension and size is posted on MDEventBus before the
 * screen closes. BoardView owns the stroke data that setView creates and that save() reads, so the
 * saved picture uses the strokes and paint shown on screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetSignatureEnd;
import com.mylibs.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * The signature board: the user draws with a finger; OK saves the drawing as a picture and hands
 * it back as EventWorkSheetSignatureEnd under the opener's event bus id.
 */
@RequireBundler
public class WorkSheetSignatureBoardActivity extends SimpleScreenActivity {
    /**
     * Copied into the posted event's mId; mControlId is likewise copied into event.mControlId.
     */
    @Arg
    String mEventBusId;

    @Arg
    String mControlId;

    /**
     * Created in setView, which also attaches the button that calls save(), so save always finds
     * it set.
     */
    private BoardView mBoard;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.signature_board;
    }

    @Override
    protected void setView() {
        super.setView();
        LinearLayout root = (LinearLayout) mRootView;
        mBoard = new BoardView(this);
        // Height 0 with weight 1 makes the board take all the vertical space left after the
        // confirm button, which is added below it.
        root.addView(mBoard, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        TextView ok = new TextView(this);
        ok.setId(R.id.tv_submit);
        ok.setText(R.string.confirm);
        ok.setPadding(32, 32, 32, 32);
        // The text view works as the confirm button: a click runs save().
        ok.setOnClickListener(v -> save());
        root.addView(ok);
    }

    private void save() {
        // The Path is empty until the first touch, so saving a blank board only shows a toast and
        // keeps the screen open.
        if (mBoard.mPath.isEmpty()) {
            Toastor.showToast(this, R.string.signature_cannot_be_null);
            return;
        }
        // Math.max stops a zero width or height reaching createBitmap, which rejects dimensions of
        // 0. For example, a board measured at 0 by 400 gives a 1 by 400 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(mBoard.getWidth(), 1), Math.max(mBoard.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts out transparent, so it is filled white first to match the
        // board's background in the PNG.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mBoard.mPath, mBoard.mPaint);
        // A random UUID gives each save its own file name, so repeated signatures do not overwrite
        // one another.
        File file = new File(getCacheDir(), "signature-" + UUID.randomUUID() + ".png");
        // try-with-resources closes the stream on success and on failure; PNG is lossless, so the
        // quality value 100 has no effect.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A write failure shows the same toast as an empty board and returns without posting
            // or finishing.
            Toastor.showToast(this, R.string.signature_cannot_be_null);
            return;
        }
        AttachmentUploadInfo image = new AttachmentUploadInfo();
        image.isPic = true;
        image.originalFileFullPath = file.getAbsolutePath();
        image.originalFileName = file.getName();
        image.filename = file.getName();
        image.ext = "png";
        // Read after the stream is closed, so it is the length of the complete file.
        image.size = file.length();
        EventWorkSheetSignatureEnd event = new EventWorkSheetSignatureEnd();
        event.mId = mEventBusId;
        event.mControlId = mControlId;
        event.mImage = image;
        // The event is posted before finish(), while the activity's fields are still set.
        MDEventBus.getBus().post(event);
        finish();
    }

    /**
     * Draws the strokes the finger makes.
     */
    static class BoardView extends View {
        /**
         * One Path holds every stroke; each ACTION_DOWN starts a new subpath inside it.
         */
        final Path mPath = new Path();
        final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BoardView(Context context) {
            super(context);
            mPaint.setColor(Color.BLACK);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(6);
            setBackgroundColor(Color.WHITE);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Any action other than DOWN, including MOVE, UP and CANCEL, draws a line to the event
            // point. For example, DOWN at (10,10) and then MOVE to (20,15) adds one segment
            // between them.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mPath.moveTo(event.getX(), event.getY());
            } else {
                mPath.lineTo(event.getX(), event.getY());
            }
            // invalidate asks for a redraw so the new segment shows at once. Returning true takes
            // the gesture, so later events in it keep arriving.
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Only the path is drawn here; the white background comes from setBackgroundColor in
            // the constructor.
            canvas.drawPath(mPath, mPaint);
        }
    }
}
