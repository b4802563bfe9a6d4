/*
 * Runs a live wallpaper whose engine draws the current time as grids of bubble images, the seconds
 * as a pulsing bubble pair, and a month-day-year line over a scaled background. The engine
 * constructor reads the settings, registers for preference changes, sizes an off-screen buffer
 * from the display metrics and then loads images scaled from those metrics, so getWindow must run
 * before readBackground and readBubble. Two Handler loops share that buffer: drawFrame paints into
 * it through drawImage and reposts every 100 ms, while draw copies it to the surface and reposts
 * every 1 ms, both only while visible. When a digit changes, grid cells whose value drops queue
 * Bubble objects in bubbleList, which drawImage plays through frames 1 to 4 and then removes.
 */
package com.aldano.livewallpaper.time;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Live wallpaper that shows the current time as digits made of bubbles.
 * Settings are read via the LiveWallpaperSettings class and the shared preferences.
 */
public class LiveWallpaper extends WallpaperService {
    /* Instance variables */
    private float mTouchX = -1.0f;
    /**
     * A touch-down stores the touch point here; any other touch action resets both coordinates to
     * -3.
     */
    private float mTouchY = -1.0f;
    private Paint mPaint = new Paint();
    /**
     * Assets are loaded from the bubble type and color, the background choice and the display
     * size; the counts below are only stored.
     */
    private int spare = 0;
	private int itemCount = 0;
	private float rotate = 0.0f;
	private int sunflowerPoint = 0;
	/**
	 * Frame index for the seconds bubble pair; drawBubble keeps it between 0 and 4 so it is always
	 * a valid bubbleBitmap index.
	 */
	private int bubbleNum = 0;
	/**
	 * Bubbles queued by drawNum; each one lives for a few frames of drawImage and is then removed.
	 */
	ArrayList<Bubble> bubbleList = new ArrayList<Bubble>();
	/**
	 * The following are private variables used to store the preferences selected by
	 * the user for this app.
	 */
	private int backgroundSelect;
	private int bubbleTypeSelect;
	private int bubbleColorSelect;
	private int bubbleCountSelect;
	private int ThreadSpeedSelect;
	private int ThreadSpeed;
	/**
	 * Set from the bubble-count choice: 1 gives 5, 2 gives 8, 3 gives 10; any other value keeps
	 * the previous count.
	 */
	private int bubble1Count;
	private int cloudSelect;
	private boolean couterSelect;
	private boolean useRealTimeSelect;
	private int period;
	private int beeNumSelect;
	private int birdDirectionSelect;
	private int birdNumSelect;
	
	/**
	 * Hour, minute and second drawn on the previous frame, starting at 0, so digit changes can be
	 * detected.
	 */
	private int preHH;
	private int preMM;
	private int preSS;
    /* Statics */
    static int unit;
    public final static String SHARED_PREFS_NAME="com.aldano.livewallpaper.time_preferences";
    /**
     * Static and rewritten by getWindow; both layout and asset scaling read these values, not the
     * engine's width and height fields.
     */
    static int screenWidth;
    static int screenHeight;
	DisplayMetrics dm;
    
    /* (non-Javadoc)
     * @see android.service.wallpaper.WallpaperService#onCreateEngine()
     */
    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine(getResources());
    }
    /* Draws the clock into an off-screen bitmap (drawFrame) and copies that bitmap to the
     * surface (draw), each rescheduled through a Handler while the wallpaper is visible.
     * Assets are reloaded when the preferences change.
     */
    public class WallpaperEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
    	/**
    	 * A Handler built with no arguments posts to the Looper of the thread that constructs the
    	 * engine, so both loops run there.
    	 */
    	private final Handler handler = new Handler();
        private final Runnable drawThread = new Runnable() {
            public void run() {
            	drawFrame();              
            }
        };

        private final Runnable drawTh = new Runnable() {
            public void run() {

                draw();

            }
        };
		private Bitmap[] bubbleBitmap;
		private Bitmap hhBitmap;
		private Bitmap mmBitmap;
		private Bitmap ssBitmap;
		private int pointNum;
		Canvas canvas;
		private Bitmap petalImage1;
		private Bitmap petalImage2;
		private Bitmap bg;
		private Bitmap image;
		private Bubble leaf3;
        private int width;
        private int height;
        private boolean visible;
        private String  text;
        Canvas mCanvas;
        Matrix matrix;
        
        private Bitmap mBufferBitmap;
        SharedPreferences prefs;
	    SharedPreferences.Editor editor;
	    
	    public WallpaperEngine(Resources pResources  ) {
	        super();
	        
	        Context context = LiveWallpaper.this.getBaseContext();
	        backgroundSelect = LiveWallpaperSettings.getBackgroundSelect(context);
	        bubbleColorSelect = LiveWallpaperSettings.getBubbleColorSelect(context);
	        bubbleTypeSelect = LiveWallpaperSettings.getBubbleTypeSelect(context);
	        // Derived from the color choice, for example color 3 gives 2.
	        itemCount = LiveWallpaperSettings.getBubbleColorSelect(context)- 1;
	        ThreadSpeedSelect = LiveWallpaperSettings.getThreadSpeedSelect(context);
	        bubbleCountSelect = LiveWallpaperSettings.getBubbleNumSelect(context);
	        // Uses the same count mapping as the bubbleNum branch of onSharedPreferenceChanged.
	        switch(bubbleCountSelect){
	        case 1: bubble1Count=5; break;
	        case 2:bubble1Count=8; break;
	        case 3:bubble1Count=10; break;
	        }
	        cloudSelect = LiveWallpaperSettings.getCloudSelect(context);
	        couterSelect = LiveWallpaperSettings.getCouterSelect(context);
	        useRealTimeSelect = LiveWallpaperSettings.getRealTimeSelect(context);
	        
	        
	        beeNumSelect = LiveWallpaperSettings.getBeeNumSelect(context);
	        birdDirectionSelect = LiveWallpaperSettings.getBirdDirectionSelect(context);
	        birdNumSelect = LiveWallpaperSettings.getBirdNumSelect(context);
	        // This is to read from the SharedPreferences that store the settings of the wallpaper. A listener is added
	        // to the preferences, so that they changes to the prefs are reflected in the wallpaper immediately.
	        prefs = LiveWallpaper.this.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	        prefs.registerOnSharedPreferenceChangeListener(this);
	        
	        // A null key fails the key != null check, so this call changes nothing; the values
	        // above come from LiveWallpaperSettings.
	        onSharedPreferenceChanged(prefs,null);
	        editor = prefs.edit();

	        // Allocated before readBubble, which fills all five frame slots.
	        bubbleBitmap = new Bitmap[5];

	        // Order matters: getWindow sets screenWidth and screenHeight, which readBackground and
	        // readBubble use to scale and size their images.
	        getWindow();
	        readBackground();
	        readBubble();
	    }

    	@Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
           
            setTouchEventsEnabled(true);
        }
    	@Override
        public void onDestroy() {
            super.onDestroy();
            prefs.unregisterOnSharedPreferenceChangeListener(this);
            handler.removeCallbacks(drawThread);
    		handler.removeCallbacks(drawTh);
    		// The isRecycled checks stop a second recycle when onSurfaceDestroyed has already
    		// freed these bitmaps.
    		if(!bg.isRecycled())
    		{
    		bg.recycle();
    		}
    		if(!mBufferBitmap.isRecycled())
    		{
    		mBufferBitmap.recycle();
    		
    		}
        }
    	@Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
                int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // These fields keep the surface size, while layout and the new buffer use display
            // metrics read again by getWindow.
            this.width = width;
            this.height = height;
            // A new buffer and canvas are created and all images are reloaded at the new scale,
            // then one frame is painted into the buffer at once.
            getWindow();
            readBackground();
            readBubble();
            drawFrame();
        }
    	@Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            
        }

    	@Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing visible before removing callbacks stops either loop from posting itself
            // again.
            this.visible = false;
            handler.removeCallbacks(drawThread);
    		handler.removeCallbacks(drawTh);
    		if(!bg.isRecycled())
    		{
    		bg.recycle();
    		
    		}
    		if(!mBufferBitmap.isRecycled())
    		{
    		mBufferBitmap.recycle();
    		
    		}
        }
    	/*
    	 * 仅在可见的时候启动线程
    	 */
    	 @Override
    	 public void onVisibilityChanged(boolean visible) {
    	        this.visible = visible;
    	        if (visible) {
    	        	// Calling both methods directly restarts the paint and copy loops; each
    	        	// removes its own pending Runnable before reposting, so at most one of each is
    	        	// queued.
    	        	drawFrame();
    	        	draw();
    	        } else {
    	            handler.removeCallbacks(drawThread);
    	    		handler.removeCallbacks(drawTh);
    	        }
    	    }

    	@Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
				int xPixelOffset, int yPixelOffset) {
		}

	        /*
	         * Draw one frame into the buffer bitmap. This method reschedules itself
	         * by posting a delayed Runnable while the wallpaper is visible.
	         * */      
	    private void drawFrame() {
	    	mPaint.setColor(Color.WHITE);
	    	mPaint.setAntiAlias(true);
	    	// Paints into the canvas built on mBufferBitmap in getWindow; draw later copies that
	    	// bitmap to the screen.
	    	drawImage(canvas);

	        canvas.save();
	        canvas.setBitmap(mBufferBitmap);
	
	        // Removing the pending Runnable before reposting keeps a single pending paint even
	        // when drawFrame is also called from onSurfaceChanged or onVisibilityChanged.
	        handler.removeCallbacks(drawThread);
	        switch(ThreadSpeedSelect)
	       	{
	       	case 1:ThreadSpeed = 30;break;
	       	case 2:ThreadSpeed = 15;break;
	       	case 3:ThreadSpeed = 10;break;
	       	}
	        if(visible){
	       	 // The repaint delay is a fixed 100 ms, so the ThreadSpeed value set above does not
	       	 // change it.
	       	 handler.postDelayed(drawThread, 100);
	        }
	   }
		/**
		 * Copies the whole buffer to the surface at (0,0) with no scaling, then, while visible,
		 * reposts itself 1 ms later.
		 */
		private void draw() {
		 SurfaceHolder holder = getSurfaceHolder();
		 if(mBufferBitmap!=null){
			 mCanvas =  holder.lockCanvas();
		 mCanvas.drawBitmap(this.mBufferBitmap,0,0,null);

		 holder.unlockCanvasAndPost(mCanvas);
		 handler.removeCallbacks(drawTh);
		 }
		 if(visible){
			 handler.postDelayed(drawTh, 1);
		 }

		}
		@Override
	    public void onTouchEvent(MotionEvent event) {
			// Only a press updates the stored point; move, up and cancel actions all store -3.
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
	        	mTouchX = event.getX();
	            mTouchY = event.getY();	
			}
			else
			{
				mTouchX = -3;
				mTouchY = -3;	
			}

	    }

    /**
     * Paints one clock frame onto the given canvas: background, six digit grids, the seconds
     * pulse, labels, date, and then the queued bubble animations. Each drawNum matrix translates
     * first and then scales, so the offset is scaled too; with narrow 0.5, hours at
     * 0.4*screenHeight land at 0.2*screenHeight, just below the hh label drawn at 0.2*screenHeight
     * minus its height.
     */
    public void drawImage(Canvas canvas){
     //底板
	canvas.drawBitmap(image, 0, 0, null);
	float narrow=0.5F;
	int hh = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
	int mm = Integer.parseInt(new SimpleDateFormat("mm").format(new Date()));
	int ss = Integer.parseInt(new SimpleDateFormat("ss").format(new Date()));
	// The month comes back as 1 to 12, so MM-1 indexes the month names from 0 to 11.
	int MM = Integer.parseInt(new SimpleDateFormat("MM").format(new Date()));
	int dd = Integer.parseInt(new SimpleDateFormat("dd").format(new Date()));
	String yy = new SimpleDateFormat("yyyy").format(new Date());
    Paint mPaint = new Paint();
    mPaint.setColor(Color.GRAY);
    mPaint.setAntiAlias(true);
    mPaint.setTextSize(30);
    int i;
    
    //横竖屏的位置
    if(screenWidth<screenHeight)
    {
   	//hh
	    drawNum(preHH/10,hh/10,0.2f*screenWidth,0.4f*screenHeight,narrow);
	    // The second digit starts 7 bubble widths to the right; the first digit's four columns end
	    // at 3*1.5+1 = 5.5 widths, leaving a 1.5-width gap.
	    drawNum(preHH%10,hh%10,0.2f*screenWidth+bubbleBitmap[0].getWidth()*7,0.4f*screenHeight,narrow);
	    //mm
	    drawNum(preMM/10,mm/10,screenWidth+0.12f*screenWidth,0.4f*screenHeight,narrow);
	    drawNum(preMM%10,mm%10,screenWidth+0.12f*screenWidth+bubbleBitmap[0].getWidth()*7,0.4f*screenHeight,narrow);
	    //ss
	    drawNum(preSS/10,ss/10,0.15f*screenWidth,0.45f*screenHeight,1f);
	    drawNum(preSS%10,ss%10,0.15f*screenWidth+bubbleBitmap[0].getWidth()*7,0.45f*screenHeight,1f);
	    
	    drawBubble(preSS,ss,screenWidth-bubbleBitmap[0].getWidth()/2,0.43f*screenHeight,0.5f);
	    //时分秒文字
	    canvas.drawBitmap(hhBitmap, screenWidth/20, 0.2f*screenHeight-hhBitmap.getHeight(), null);
	    canvas.drawBitmap(mmBitmap, screenWidth/20*11, 0.2f*screenHeight-mmBitmap.getHeight(), null);
	    canvas.drawBitmap(ssBitmap, screenWidth/10, 0.45f*screenHeight-ssBitmap.getHeight(), null);
	    //月份
	    canvas.drawText(MouthArray.MOUTHARRAY[MM-1]+"  "+dd+"  "+yy, 0.6f*screenWidth, 0.1f*screenHeight, mPaint);

    }
    else{
    	//hh
	    drawNum(preHH/10,hh/10,0.2f*screenWidth,0.4f*screenHeight,narrow);
	    drawNum(preHH%10,hh%10,0.2f*screenWidth+bubbleBitmap[0].getWidth()*7,0.4f*screenHeight,narrow);
	    //mm
	    drawNum(preMM/10,mm/10,0.2f*screenWidth,1.3f*screenHeight,narrow);
	    drawNum(preMM%10,mm%10,0.2f*screenWidth+bubbleBitmap[0].getWidth()*7,1.3f*screenHeight,narrow);
	    //ss
	    drawNum(preSS/10,ss/10,0.4f*screenWidth,0.3f*screenHeight,1f);
	    drawNum(preSS%10,ss%10,0.4f*screenWidth+bubbleBitmap[0].getWidth()*7,0.3f*screenHeight,1f);
	    
	    drawBubble(preSS,ss,0.3f*screenWidth,1f*screenHeight-bubbleBitmap[0].getWidth()/2,narrow);
    	
	    //时分秒文字
	    canvas.drawBitmap(hhBitmap, screenWidth*0.1f, 0.2f*screenHeight-hhBitmap.getHeight(), null);
	    canvas.drawBitmap(mmBitmap, screenWidth*0.1f, 0.65f*screenHeight-mmBitmap.getHeight(), null);
	    canvas.drawBitmap(ssBitmap, screenWidth*0.35f, 0.3f*screenHeight-ssBitmap.getHeight(), null);
	    //月份
	    canvas.drawText(MouthArray.MOUTHARRAY[MM-1]+"  "+dd+"  "+yy, 0.6f*screenWidth, 0.15f*screenHeight, mPaint);
    	
    	
    }
    //记录旧时间
    preHH = hh;
    preMM = mm;
    preSS = ss;
    if(bubbleList.size()>0){
	   for(i=0;i<bubbleList.size();i++){
		   Bubble bubble = bubbleList.get(i);
		   int imageCount = bubble.getImageCount();
		   // A bubble shows frame imageCount and advances by one each frame; once the count
		   // reaches 5 it is removed.
		   if(imageCount < 5){	   
			   Matrix matrix = new Matrix();
			   // The cell index is in the same 4-column grid as drawNum, offset by the bubble's
			   // stored origin. For example, cell 9 is column 1, row 2.
			   matrix.setTranslate((bubble.getCell()%4)*bubbleBitmap[0].getWidth()*1.5F+bubble.getWidth(), (bubble.getCell()/4)*bubbleBitmap[0].getWidth()*1.5F+bubble.getHeight());	   
			   matrix.postScale(bubble.getNarrow(), bubble.getNarrow());
			   canvas.drawBitmap(bubbleBitmap[bubble.getImageCount()], matrix, null);	   
			   imageCount++;
			   bubble.setImageCount(imageCount);
		  }
		   else{
			   // The post-decrement keeps i on the element that moved into the removed slot, so
			   // that element is not skipped.
			   bubbleList.remove(i--);			   
		   }
	   }   
    }
    }

		/**
		 * Loads the chosen background and stretches it to exactly screenWidth by screenHeight,
		 * which can change its aspect ratio; bg is set only for choices 1 to 6.
		 */
		private void readBackground(){
			switch(backgroundSelect){
			      case 1:
			    	  bg = getImageFromAssetsFile("background/background1.png");
			    	  break;
			      case 2:
			    	  bg = getImageFromAssetsFile("background/background2.png");
			    	  break;
			      case 3:
			    	  bg = getImageFromAssetsFile("background/background3.png");
			    	  break;
			      case 4:
			    	  bg = getImageFromAssetsFile("background/background4.png");
			    	  break;
			      case 5:
			    	  bg = getImageFromAssetsFile("background/background5.png");
			    	  break;
			      case 6:
			    	  bg = getImageFromAssetsFile("background/background6.png");
			    	  break;
			      }			
			// bg was already scaled uniformly by getImageFromAssetsFile; this second step fits it
			// to the full display.
			image = Bitmap.createScaledBitmap(bg, screenWidth, screenHeight, false);
		}
		/**
		 * Picks a sprite sheet by type (1 for bubble, 2 for love) and color (1 to 7), cuts it into
		 * bubbleBitmap frames, and reloads the three label images. mybitmap stays null for any
		 * other combination.
		 */
		private void readBubble(){
			Bitmap mybitmap = null;
			switch(bubbleTypeSelect){
		      case 1:
		    	  switch(bubbleColorSelect){
		    	  case 1: mybitmap = getImageFromAssetsFile("bubble/bubble1.png"); break;
		    	  case 2: mybitmap = getImageFromAssetsFile("bubble/bubble2.png"); break;
		    	  case 3: mybitmap = getImageFromAssetsFile("bubble/bubble3.png"); break;
		    	  case 4: mybitmap = getImageFromAssetsFile("bubble/bubble4.png"); break;
		    	  case 5: mybitmap = getImageFromAssetsFile("bubble/bubble5.png"); break;
		    	  case 6: mybitmap = getImageFromAssetsFile("bubble/bubble6.png"); break;
		    	  case 7: mybitmap = getImageFromAssetsFile("bubble/bubble7.png"); break;
		    	  }
		    	  break;
		      case 2:
		    	  switch(bubbleColorSelect){
		    	  case 1: mybitmap = getImageFromAssetsFile("bubble/love1.png"); break;
		    	  case 2: mybitmap = getImageFromAssetsFile("bubble/love2.png"); break;
		    	  case 3: mybitmap = getImageFromAssetsFile("bubble/love3.png"); break;
		    	  case 4: mybitmap = getImageFromAssetsFile("bubble/love4.png"); break;
		    	  case 5: mybitmap = getImageFromAssetsFile("bubble/love5.png"); break;
		    	  case 6: mybitmap = getImageFromAssetsFile("bubble/love6.png"); break;
		    	  case 7: mybitmap = getImageFromAssetsFile("bubble/love7.png"); break;
		    	  }
		    	  break;
			}
			// The sheet holds five frames side by side; the last one is the idle bubble.
			int itemx = mybitmap.getWidth()/5;
			int itemy = mybitmap.getHeight();
			bubbleBitmap[0] = Bitmap.createBitmap(mybitmap, itemx*4, 0, itemx, itemy);
			// Frames 1 to 4 are the first four tiles in order, which is the order that queued
			// bubbles and the seconds pulse step through.
			bubbleBitmap[1] = Bitmap.createBitmap(mybitmap, 0, 0, itemx, itemy);
			bubbleBitmap[2] = Bitmap.createBitmap(mybitmap, itemx, 0, itemx, itemy);
			bubbleBitmap[3] = Bitmap.createBitmap(mybitmap, itemx*2, 0, itemx, itemy);
			bubbleBitmap[4] = Bitmap.createBitmap(mybitmap, itemx*3, 0, itemx, itemy);
			
			hhBitmap = getImageFromAssetsFile("text/hh.png");
			mmBitmap = getImageFromAssetsFile("text/mm.png");
			ssBitmap = getImageFromAssetsFile("text/ss.png");
		}
		/**
		 * Reads the display size into the statics and creates a new ARGB_8888 buffer of that size,
		 * with canvas bound to it; the previous buffer is replaced but not recycled here.
		 */
		private void getWindow(){
			// Use the Context of the main LiveWallpaper class to get the WINDOW_SERVICE.
	        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
	        dm = new DisplayMetrics();
	        wm.getDefaultDisplay().getMetrics(dm);
	        screenWidth = dm.widthPixels;
	        screenHeight = dm.heightPixels;
 	        unit = screenWidth/480;    
	      //创建一个空的Bitmap
	        mBufferBitmap = Bitmap.createBitmap(screenWidth,screenHeight, Bitmap.Config.ARGB_8888);
	      //创建一个与该Bitmap对应的Canvas
	        mCanvas = new Canvas();
	        canvas = new Canvas(mBufferBitmap);
		}
		// Loads an asset image scaled relative to a 480 pixel wide layout.
		private Bitmap getImageFromAssetsFile(String fileName)
	     { 
	     Bitmap image = null;
	     Matrix matrix = new Matrix();
	     int temp = 0;
	     // The shorter screen side sets the scale, so orientation does not change it: 1080x1920
	     // and 1920x1080 both scale by 1080/480 = 2.25.
	     if(screenWidth<screenHeight)
	    	 temp = screenWidth;
	     else
	    	 temp = screenHeight;
	     matrix.postScale((float)temp/480,(float)temp/480);
	     AssetManager am = getResources().getAssets();
	     try
	     {
	     InputStream is = am.open(fileName);
	     Bitmap source = BitmapFactory.decodeStream(is);
	     // Creating the bitmap with a matrix and filtering resamples the decoded image; on an
	     // IOException the method returns null instead.
	     image = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	     is.close();
	     }
	     catch (IOException e){e.printStackTrace();}
	     return image;
	     }
		//画出数字
		private void drawNum(int preNum,int num,float width,float height,float narrow){
			// The 28 cells form a 4-column, 7-row grid spaced 1.5 bubble widths apart; cell i sits
			// in column i%4 and row i/4, so cell 13 is column 1, row 3.
			for(int i=0;i<28;i++){
				int preINum = NumArray.NUMARRAY[preNum][i];
				int iNum = NumArray.NUMARRAY[num][i];
				// A cell whose value drops from the previous digit queues a Bubble animation;
				// equal or higher values are only drawn.
				if(preINum>iNum){
					Bubble aBubble = new Bubble(preINum,i,width,height,narrow,2);
					bubbleList.add(aBubble);	
				}	
					Matrix matrix = new Matrix();
					matrix.setTranslate((i%4)*bubbleBitmap[0].getWidth()*1.5f+width, (i/4)*bubbleBitmap[0].getWidth()*1.5f+height);
					matrix.postScale(narrow, narrow);
					// Each NumArray value is used directly as a bubbleBitmap index, so it must be
					// in 0 to 4.
					canvas.drawBitmap(bubbleBitmap[iNum], matrix, null);
			}
			
		}
		//画出中间泡泡秒的圆
		private void drawBubble(int preNum,int num,float width,float height,float narrow){
			
			// A change of second moves frame 0 to 1, where it stays; a change while at 1 or later
			// sets 2, which the next line raises to 3. The following frames then go 4 and 0 and
			// stay there, so the pulse alternates between the two paths on successive seconds.
			if(preNum!=num)bubbleNum = bubbleNum==0?1:2;

			if(bubbleNum>1)
				bubbleNum++;
			if(bubbleNum>4)bubbleNum = 0;
				Matrix matrix = new Matrix();
				matrix.setTranslate(width, height);
				matrix.postScale(narrow, narrow);
				canvas.drawBitmap(bubbleBitmap[bubbleNum], matrix, null);
		    // The second copy sits below the first in portrait (10/7 of its y) and to the right in
		    // landscape (1.6 times its x), both before the 0.5 scale.
		    if(screenWidth<screenHeight)
			{
		    	matrix.setTranslate(width, 10*height/7);		    		
				matrix.postScale(narrow, narrow);
				canvas.drawBitmap(bubbleBitmap[bubbleNum], matrix, null);
 		 	}
			else//横屏
			{
		    	matrix.setTranslate(1.6f*width, height);		    		
				matrix.postScale(narrow, narrow);
				canvas.drawBitmap(bubbleBitmap[bubbleNum], matrix, null);
 		 		
			}	
		}
	

		
		/**
		 * Called when a change is observed in the relevant SharedPreferences. The changed
		 * setting is read again and the affected images are reloaded immediately.
		 */
		@Override
		public void onSharedPreferenceChanged(
				SharedPreferences sharedPreferences, String key) {
			// Each branch rereads one setting, using the preference key from resources and a
			// string default such as "1". A stored value that is not an integer makes parseInt
			// throw NumberFormatException.
			if(key!=null){
				if(key.equals("bubbleColor")){
			    	  bubbleColorSelect = Integer.parseInt(prefs.getString(getResources().getString(R.string.bubbleColor), "1"));
			    	  // Queued bubbles are dropped so no animation in progress continues with
			    	  // frames from the newly loaded sheet.
			    	  bubbleList.clear();
			    	  readBubble();
			    }
			    if(key.equals("bubbleType")){
			    	  bubbleTypeSelect = Integer.parseInt(prefs.getString(getResources().getString(R.string.bubbleType), "1"));
			    	  bubbleList.clear();
			    	  readBubble();
			    }
		    	  // Only ThreadSpeedSelect changes here; drawFrame maps it to ThreadSpeed on its
		    	  // next pass.
		    	  if(key.equals("bubbleSpeed")) ThreadSpeedSelect = Integer.parseInt(prefs.getString(getResources().getString(R.string.bubbleSpeed), "2"));
		    	  if(key.equals("bubbleNum")) 
		    	  {
		    		  bubbleCountSelect = Integer.parseInt(prefs.getString(getResources().getString(R.string.bubbleNum), "1"));
		    		  switch(bubbleCountSelect)
		    		  {
		    		  case 1: bubble1Count=5; break;
		    		  case 2:bubble1Count=8; break;
		    		  case 3:bubble1Count=10; break;
		    		  }
		    	  }
		    	  if(key.equals("cloud")) cloudSelect = Integer.parseInt(prefs.getString(getResources().getString(R.string.cloud), "1"));
		    	  if(key.equals("beeNum")) beeNumSelect = Integer.parseInt(prefs.getString(getResources().getString(R.string.beeNum), "1"));
		    	  if(key.equals("birdDirection")) birdDirectionSelect = Integer.parseInt(prefs.getString(getResources().getString(R.string.birdDirection), "1"));
		    	  if(key.equals("birdNum")) birdNumSelect = Integer.parseInt(prefs.getString(getResources().getString(R.string.birdNum), "1"));
		    	  if(key.equals("useRealTime")) 
		    	  {
		    		  useRealTimeSelect = prefs.getBoolean(getResources().getString(R.string.useRealTime), true);
		    		  // The background choice is read again through LiveWallpaperSettings, not
		    		  // from this key, and the background is reloaded.
		    		  backgroundSelect = LiveWallpaperSettings.getBackgroundSelect(getBaseContext());
		    		  readBackground();
		    		  }
		    	  if(key.equals("backgroundSelect")) {
		    		  backgroundSelect = Integer.parseInt(prefs.getString(getResources().getString(R.string.backgroundSelect), "1"));
		    		  readBackground();
		    		  }

				}
		}
	}
}
