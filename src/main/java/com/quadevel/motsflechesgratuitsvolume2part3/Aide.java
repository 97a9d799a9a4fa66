package com.quadevel.motsflechesgratuitsvolume2part3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Help screen: loads the remote help page for this volume into a WebView under a banner ad, and
 * sends one stats ping a second after creation.
 */
public class Aide extends Activity
{
	WebView webview1;
	public static final String TAG = "Network Connect";
	
    //A RENSEIGNER POUR STATS
	//AdroSmartPuzzle3:
    String num_volume = "11241"; 
    String AdroSmartPuzzleVersion = "3.1"; //ATTENTION : VERIFIER AVANT CHAQUE COMPILATION !!!!!!!

    //Pas modifier au cours du jeu pour stats en nbre d'heure :
	final Handler handlerstats = new Handler();

	
	
	//Retourne le nbre d'heures
	public int GetTempsDepuisInitialisation()
    {  
       // LectureFichier returns "" when the file is missing or unreadable, so a first run or a
       // lost file takes the empty branch.
       String time_init = LectureFichier("install_"+num_volume+".dat");	
       int duree;
       if ( time_init.contentEquals("") ) 
       {
    	   // Stands for "no install time recorded". It is far above any real count: 9999999 hours
    	   // is about 1141 years.
    	   duree = 9999999;
       }
       else
       {
           // The file must hold only a signed decimal integer of hours since the epoch. Any other
           // text makes BigInteger throw NumberFormatException out of this method. intValue keeps
           // only the low 32 bits.
           BigInteger big = new BigInteger(time_init);
    	   int start = big.intValue();
    	   // Whole hours since the epoch. For example, 1,700,000,000,000 ms / 3,600,000 = 472,222.
    	   int now = (int) (System.currentTimeMillis()/3600000);
           duree = now - start;
       }
       return duree;
    }
	
	
	
	/**
	 * Reads a file from the app-private "ToutMesFichiers" directory and joins its lines with no
	 * separator. On any exception it returns "", because monText is only set after the whole read
	 * succeeds.
	 */
	private String LectureFichier(String nomFichier)
	{

		File dossier = getDir("ToutMesFichiers",Context.MODE_PRIVATE);	
		File newfile = new File(dossier.getAbsolutePath() + File.separator + nomFichier);
			
		String monText="";
		
		BufferedReader input = null; 
		try{
			try{
				input = new BufferedReader(new InputStreamReader(new FileInputStream(newfile)));
				StringBuffer buffer = new StringBuffer(); 
		        String ligne;
		        while ((ligne = input.readLine()) != null) buffer.append(ligne);
		        monText = buffer.toString();
			 }
			finally{
				if (input != null) try{ input.close(); }
				catch (IOException e){ e.printStackTrace(); }
			}
		}catch (Exception e){ e.printStackTrace(); }
		
		return monText;
	
	}
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aide);

		//PUBLICITE BANNIERE
		AdView mAdView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

		
		
		
		// Here we do the Call to the URL to where our HTML file is kept.
		webview1 = findViewById(R.id.webview1);
		webview1.getSettings().setJavaScriptEnabled(true);
		String url;	
		
		
		

	    url = "http://www.puzzle-help.example/app/aide.php?volume="+num_volume;
	    webview1.loadUrl(url);

	    // One-shot ping: 1000 ms delay, and a repeat of 0 means no repetition.
	    StartTimerStats(1000,0);	
	
	}


	

	
	
	
	/**
	 * Initialisatoion menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.accueil_grille, menu);
		return true;
	}
	/**
	 * Gestion des actions clics sur le menu
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Gestion des actions sur les entree de menu !
		switch (item.getItemId())
		{
			case R.id.menu_options:
			{				
				Intent intent = new Intent(Aide.this, com.quadevel.motsflechesgratuitsvolume2part3.Options.class);
				startActivity(intent);
			}
			break;
			
			case R.menu.menu_grilles:
			break;
			
			case R.id.menu_aide:
			{		
				Intent intent = new Intent(Aide.this, com.quadevel.motsflechesgratuitsvolume2part3.Aide.class);
				startActivity(intent);			
			}
			break;
			
			case R.id.menu_plus:
			{			
				Intent intent = new Intent(Aide.this, com.quadevel.motsflechesgratuitsvolume2part3.Plus.class);
				startActivity(intent);			
			}
			break;
			
			default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	

	

	
    
	
		    // Kept so that onDestroy can stop the timer and its thread with the screen
		    Timer myTimer;
		    
		    // Schedules OnTimerStart once, or repeatedly when time_repet is not 0
		    public void StartTimerStats(long time_initial,long time_repet)
		    {
		    	
		    	myTimer = new Timer();
		    	if (time_repet == 0)
		    	{
		    		myTimer.schedule(new TimerTask() {
		    			@Override
		    			public void run() {
		    				Aide.this.OnTimerStart();
		    			}
		    		}, time_initial);
		    	}
		    	else
		    	{   		    		
		    		myTimer.schedule(new TimerTask() {
		    			@Override
		    			public void run() {
		    				Aide.this.OnTimerStart();
		    			}
		    		}, time_initial, time_repet);
		    	}
		        
		    }
		    
		    @Override
		    protected void onDestroy()
		    {
		    	if (myTimer != null) myTimer.cancel();
		    	super.onDestroy();
		    }
		    
		    // Runs EnvoiStats on the thread of handlerstats
		    private void OnTimerStart()
		    {
		        // The TimerTask runs on the Timer's own thread. handlerstats was created with the
		        // activity on the main thread, so posting moves EnvoiStats there, where
		        // AsyncTask.execute has to be called.
		        handlerstats.post(new Runnable() {
		            public void run() {
		            	
		            	EnvoiStats();
		            	
		            }
		        });
		    }
		    
		    
		    
			//ENVOIE DES STATISTIQUES
		    public void EnvoiStats()
		    {
		    	String NomFichierAEnvoyer = "Aide";
		    	
		    	NomFichierAEnvoyer = "Apli="+ num_volume +"_"+ NomFichierAEnvoyer;
		    	NomFichierAEnvoyer = NomFichierAEnvoyer.replace("/","|");
		    	// Order matters here. " - " and " :" lose their spaces before the general
		    	// space-to-underscore step; otherwise " - " would become "_-_". For this screen
		    	// the result is "Apli=11241_Aide".
		    	NomFichierAEnvoyer = NomFichierAEnvoyer.replace(" - ","-");
		    	NomFichierAEnvoyer = NomFichierAEnvoyer.replace(" :",":");
		    	NomFichierAEnvoyer = NomFichierAEnvoyer.replace(" ","_");
		    	
		    	retour_DownloadTask = "";
		    	new  DownloadTask().execute("http://www.puzzle-stats.example/stats/stats2010_hor_java.php?"+NomFichierAEnvoyer);
		    }
		    
		    
		    
		   //For NETWORK ata content 	
		    public String retour_DownloadTask  = "";
			
			/**
			 * Caps the logged response at 500 chars; this is the buffer size handed to readIt.
			 */
			public  int max_size_download = 500;
			
			   // Uses AsyncTask to create a task away from the main UI thread. This task takes a 
		       // URL string and uses it to create an HttpUrlConnection. Once the connection
		       // has been established, the AsyncTask downloads the contents of the webpage as
		       // an InputStream. Finally, the InputStream is converted into a string, which is
		       // logged by the AsyncTask's onPostExecute method.
		       private class DownloadTask extends AsyncTask<String, Void, String> {
			    	@Override
			        protected String doInBackground(String... urls) {
			             // params comes from the execute() call: params[0] is the url.
			        	
			        	try {
			            	
			        		return loadFromNetwork(urls[0]);
			            } catch (IOException e) {
			            	return "NO_CONNECT";
			            }
			    		
			            	
			        }
			        @Override
			        protected void onPostExecute(String result) {
			            Log.i(TAG, result);
			        }
			    }
		       
		       
			    private String loadFromNetwork(String urlString) throws IOException {
			        InputStream stream = null;
			        String str;
			        try {
			            stream = downloadUrl(urlString);
			            str = readIt(stream, max_size_download);
			        
			        // Makes sure that the InputStream is closed after the app is
			        // finished using it.
			        } finally {
			            if (stream != null) {
			                stream.close();
			            }
			            // This runs before the assignment below. So retour_DownloadTask ends as
			            // "NO_CONNECT" only when an exception leaves this method.
			            retour_DownloadTask  = "NO_CONNECT";
			        }
			        retour_DownloadTask = str;
			        return str;
			    }
			    
			    
			    private InputStream downloadUrl(String urlString) throws IOException {
			        URL url = new URL(urlString);
			        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			        conn.setReadTimeout(10000 /* milliseconds */);
			        conn.setConnectTimeout(15000 /* milliseconds */);
			        conn.setRequestMethod("GET");
			        conn.setDoInput(true);
			        // Starts the query
			        conn.connect();
			        return conn.getInputStream();
			    }    
			    
			    
			    
				    // Reads an InputStream and converts it to a String.
			        private String readIt(InputStream stream, int len) throws IOException, UnsupportedEncodingException {
			            Reader reader = new InputStreamReader(stream, "UTF-8");        
			            char[] buffer = new char[len];
			            int lus = 0, n;
			            while (lus < len && (n = reader.read(buffer, lus, len - lus)) != -1) lus += n;
			            return new String(buffer, 0, lus);
			        }
			    
	
	
}
