/*
 * Sets up the AndEngine game and shows a splash screen before handing control to a menuprincipal
 * scene. The engine calls onCreateEngineOptions, then onCreateResources, then onCreateScene, so
 * every texture region, the font and the music exist before any scene is built.
 * onCreateEngineOptions sizes the camera to the display and opens the database, seeding table
 * Juego on the first run. Scenes read the static CAMERA_WIDTH/CAMERA_HEIGHT and the public texture
 * regions and font from the activity passed to them. They switch screens through setCurrentScene,
 * which keeps es and the engine's scene in step.
 */
package com.Brimerex.glubus;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.view.Display;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

public class MainActivity extends SimpleBaseGameActivity {
	/**
	 * Static and public so scene classes can scale their sprites from them; onCreateEngineOptions
	 * overwrites both with the display size, so these values only hold before it runs.
	 */
	public static int CAMERA_WIDTH = 480;
	public static int CAMERA_HEIGHT = 720;
	
	/****************BASE DATO*****************/
	public datos usdbh;
	public SQLiteDatabase db; 

	public BitmapTextureAtlas bittexturefondo;
	public BitmapTextureAtlas bittextureinicio;
	public BitmapTextureAtlas bittexturemenu;
	public BitmapTextureAtlas bittexturepausa;
	public BitmapTextureAtlas bittextureinfo;
	public BitmapTextureAtlas bittexturelogo;
	public ITextureRegion textureregfondo;
	public ITextureRegion texturereginicio;
	public ITextureRegion textureregperdio;
	public ITiledTextureRegion textureregglobos;
	public ITextureRegion textureregmenu;
	public ITextureRegion textureregpausa;
	public ITextureRegion texturereginfo;
	private BitmapTextureAtlas bittextureglobos;
	public BitmapTextureAtlas bittexturefb;
	public ITextureRegion textureregfb;
	private BitmapTextureAtlas bittextureperdio;
	private BitmapTextureAtlas bittexturegano;
	public ITextureRegion texturereggano;
	private BitmapTextureAtlas bittexturesalir;
	public ITextureRegion textureregsalir;
	public ITiledTextureRegion textureregtope;
	private BitmapTextureAtlas bittexturetope;
	public Font mFont;
	public ITiledTextureRegion textureregpuntos;
	private BitmapTextureAtlas bittexturepuntos;
	public ITiledTextureRegion textureregniveles;
	private BitmapTextureAtlas bittextureniveles;
	public ITextureRegion texturereglogo;
	
	public static MainActivity instance;
	public  Music mMusic;

	public PhysicsWorld mPhysicsWorld;
	/**
	 * The scene currently shown; set by onCreateScene and setCurrentScene.
	 */
	public Scene es;


	public static MainActivity getSharedInstance() {
        return instance;
    }
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		Display display = getWindowManager().getDefaultDisplay();
	    // Camera and resolution policy use the full display size in pixels, so on a 1080x1920
	    // screen the scenes lay out in a 1080x1920 coordinate space.
	    CAMERA_WIDTH = display.getWidth();// deprecated
	    CAMERA_HEIGHT = display.getHeight();// deprecated
		usdbh = new datos(this, "DBJuegos", null, 1);
	    
    	db = usdbh.getWritableDatabase();
    	
        // First-run check: a count of 0 means table Juego is empty.
        Cursor c = db.rawQuery("Select count(*) from Juego", null);
        int cant = 0;  
        
        if(c.moveToFirst()){  
       	 	// The count is read as a string and parsed; if the cursor has no row, cant stays 0 and
       	 	// the seeding below runs.
       	 	cant = Integer.parseInt(c.getString(0));  
        }  
        c.close();
        
        
        // Only on the first launch is a row with nivel 1 inserted and the home-screen shortcut
        // requested; later launches see a count of at least 1 and skip both.
        if(cant==0){
        	db.execSQL("INSERT INTO Juego(nivel) values (1)");
        	addShortcut();
        }
       

		final Camera camera = new Camera(0, 0, MainActivity.CAMERA_WIDTH, MainActivity.CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps the camera's aspect ratio when scaling to the surface, which
		// here equals the display's own ratio.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(MainActivity.CAMERA_WIDTH, MainActivity.CAMERA_HEIGHT), camera);

		// Music must be enabled here, before onCreateResources calls MusicFactory, or creating the
		// music fails.
		engineOptions.getAudioOptions().setNeedsMusic(true);

		return engineOptions;
	}

	@Override
	protected void onCreateResources() {
		// Each image is placed at 0,0 in its own atlas, so each atlas must be at least as large as
		// its image.
		this.bittexturefondo=new BitmapTextureAtlas(this.getTextureManager(),480,800);
		this.bittextureinicio=new BitmapTextureAtlas(this.getTextureManager(), 200, 150);
		this.bittexturemenu=new BitmapTextureAtlas(this.getTextureManager(),480, 800);
		this.bittexturepausa=new BitmapTextureAtlas(this.getTextureManager(),500, 500);
		
		// Base paths must be set before the createFromAsset calls below, so the file names resolve
		// under gfx/ and mfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		MusicFactory.setAssetBasePath("mfx/");
		
		
		this.textureregfondo=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bittexturefondo,this,"fondo111.png",0, 0);
		this.texturereginicio=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bittextureinicio, this, "inicio3.png",0,0);
		this.textureregmenu=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bittexturemenu, this, "fondomenu.png",0,0);
		this.textureregpausa=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bittexturepausa, this, "irmenu.png", 0, 0);
		
		this.bittextureinfo=new BitmapTextureAtlas(this.getTextureManager(), 300, 300);
		this.texturereginfo=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bittextureinfo,this,"nubeinfo.png", 0, 0);
		
		this.bittexturelogo=new BitmapTextureAtlas(this.getTextureManager(), 480, 720);
		this.texturereglogo=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bittexturelogo, this, "imagine.png", 0, 0);
		
		
		bittextureglobos=new BitmapTextureAtlas(this.getTextureManager(), 320, 96,TextureOptions.BILINEAR);
		// The image is split into 5 columns by 1 row, giving tile indexes 0 to 4, which creditos
		// cycles its balloon through.
		textureregglobos=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.bittextureglobos, this, "globosunidos5.png", 0, 0, 5, 1);

		bittexturetope=new BitmapTextureAtlas(this.getTextureManager(), 256, 448,TextureOptions.BILINEAR);
		// 2 columns by 5 rows give 10 tiles, indexes 0 to 9, which creditos cycles its clouds
		// through and starts at index 5.
		textureregtope=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.bittexturetope, this, "topenube.png", 0, 0, 2, 5);
		
		bittextureperdio=new BitmapTextureAtlas(this.getTextureManager(), 720, 480);
		textureregperdio=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bittextureperdio, this, "perdio.png", 0, 0);
		
		bittexturegano=new BitmapTextureAtlas(this.getTextureManager(),720, 480);
		texturereggano=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bittexturegano, this, "Gano.png",0, 0);
		
		bittexturesalir=new BitmapTextureAtlas(this.getTextureManager(), 100, 100);
		textureregsalir=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bittexturesalir, this, "salir.png", 0, 0);
		
		
		
		bittexturepuntos=new BitmapTextureAtlas(this.getTextureManager(), 768, 128,TextureOptions.BILINEAR);
		
		
		// 6 columns by 1 row give tiles 0 to 5.
		textureregpuntos=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.bittexturepuntos, this,"cargador.png", 0, 0, 6, 1);
		
		// Glyphs are rendered into a 128x128 texture at size 16 in bold; load() must run before
		// Text objects use the font.
		mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 128, 128, Typeface.create(Typeface.DEFAULT,Typeface.BOLD), 16);
		mFont.load();
		
		bittextureniveles=new BitmapTextureAtlas(this.getTextureManager(), 600, 300,TextureOptions.BILINEAR);
		// 6 columns by 4 rows give 24 tiles, indexes 0 to 23.
		textureregniveles=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.bittextureniveles, this, "menu1_12.png",0, 0, 6, 4);
		
		try{
			// If the asset cannot be read, the IOException is only logged and mMusic stays null.
			mMusic=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "Archie - Magic Is Timeless.mp3");
			mMusic.setLooping(true);
		}catch(final IOException e){
			Debug.e(e);
		}
		
		// Atlases are loaded to the GPU only after all their regions have been created above.
		bittextureglobos.load();
		bittexturefondo.load();
		bittexturemenu.load();
		bittextureinicio.load();
		bittexturepausa.load();
		bittexturetope.load();
		bittextureperdio.load();
		bittexturegano.load();
		bittexturesalir.load();
		bittextureniveles.load();
		bittexturepuntos.load();
		bittextureinfo.load();
		bittexturelogo.load();
	}

	@Override
	protected Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		es = new Scene();
		// The logo image is stretched to the camera size and used as the splash background.
		Sprite fondo=new Sprite(0, 0, this.texturereglogo, this.getVertexBufferObjectManager());
		fondo.setSize(MainActivity.CAMERA_WIDTH, MainActivity.CAMERA_HEIGHT);
		es.setBackground(new SpriteBackground(fondo));  
		// Schedules the switch from this splash scene to the menu.
		splasht();
		return es;
	}
	TimerHandler timeHandler;
	public void creditos(){
		setCurrentScene(new creditos(this));
	}
	/**
	 * Screen changes in this document go through here, so es always matches the scene the engine
	 * draws.
	 */
	public void setCurrentScene(Scene scene) {  

	    es=scene;  
	    this.getEngine().setScene(scene);
	    
	}  
	/**
	 * Calls onCreateScene again, which builds a fresh splash scene and starts a new splash timer,
	 * so the player sees the logo again before the menu.
	 */
	public Scene escenaprincipal(){
		return this.onCreateScene();
	}
	/**
	 * Broadcasts the launcher install-shortcut action carrying a MAIN intent for this activity,
	 * the app name and the glob icon; "duplicate" false asks the launcher not to add a second
	 * copy.
	 */
	private void addShortcut() {
	    //Adding shortcut for MainActivity 
	    //on Home screen
	    Intent shortcutIntent = new Intent(getApplicationContext(),
	    		MainActivity.class);
	    
	    shortcutIntent.setAction(Intent.ACTION_MAIN);


	    CharSequence contentTitle = getString(R.string.app_name);
	    Intent addIntent = new Intent();
	    addIntent
	            .putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
	    addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, contentTitle.toString());
	    addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
	           Intent.ShortcutIconResource.fromContext(getApplicationContext(),
	                R.drawable.glob));

	    addIntent.putExtra("duplicate", false);  //Just create once

	    addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
	    getApplicationContext().sendBroadcast(addIntent);
	} //end of function addShortcut

	/**
	 * Repeating 5 s timer: the first firing (5 s) only raises sal to 1, the second (10 s) sees sal
	 * == 1, shows menuprincipal and unregisters itself, so the splash stays about 10 s.
	 */
	private void splasht(){
		float invalor=5f;
		boolean repetile = true;
		timeHandler = new TimerHandler(invalor, repetile,
				new ITimerCallback() {
					int sal = 0;

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						if (sal == 1) {
							retornando().setCurrentScene(new menuprincipal(retornando()));
							retornando().getEngine().unregisterUpdateHandler(timeHandler);
							
						}
						sal++;
					}
				});
		getEngine().registerUpdateHandler(timeHandler);
	}
	/**
	 * Lets the anonymous timer callback reach the activity; it returns the same object as
	 * MainActivity.this.
	 */
	public MainActivity retornando(){
		return this;
	}
	
}
