/*
 * Shows the crossword's word list screen. onCreate builds one long string of words grouped by
 * first letter, puts it in a TextView under an ad banner, then arms a one-shot timer. After a
 * second, the timer thread posts to a main-thread Handler, which calls EnvoiStats. EnvoiStats
 * starts a DownloadTask whose background thread sends a GET naming this volume and screen to a
 * stats URL, then reads and logs at most max_size_download chars of the reply. onDestroy cancels
 * the timer, so nothing is sent if the screen is closed before the delay ends; the menu opens the
 * Options, Aide and Plus screens.
 */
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
import android.widget.TextView;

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
 * Each instance owns its timer, handler and download fields, so nothing here is shared with other
 * screens.
 */
public class Listemots extends Activity
{
	/**
	 * Bound in onCreate to R.id.textView1; it stays null until then.
	 */
	TextView textv;
	/**
	 * Filled once in onCreate and then handed to textv; nothing reads it after that.
	 */
	String liste = "";
	/**
	 * Log tag used by onPostExecute when it writes the server reply or "NO_CONNECT".
	 */
	public static final String TAG = "Network Connect";
	
    //A RENSEIGNER POUR STATS
	//AdroSmartPuzzle3:
    String num_volume = "11241"; 
    /**
     * Only num_volume goes into the stats request; this version string is not sent by any code
     * here.
     */
    String AdroSmartPuzzleVersion = "3.1"; //ATTENTION : VERIFIER AVANT CHAQUE COMPILATION !!!!!!!


   
	//Pas modifier au cours du jeu pour stats en nbre d'heure :
	final Handler handlerstats = new Handler();
    
    
    
	
	/**
	 * Returns the whole text of a file in the app's private "ToutMesFichiers" folder, or "" when
	 * it can't be opened or read.
	 */
	private String LectureFichier(String nomFichier)
	{

		// getDir creates the folder if needed, so the first call works even before any file has
		// been written.
		File dossier = getDir("ToutMesFichiers",Context.MODE_PRIVATE);	
		File newfile = new File(dossier.getAbsolutePath() + File.separator + nomFichier);
			
		String monText="";
		
		BufferedReader input = null; 
		try{
			try{
				// A missing file throws FileNotFoundException here, which the outer catch
				// swallows, leaving monText as "".
				input = new BufferedReader(new InputStreamReader(new FileInputStream(newfile)));
				StringBuffer buffer = new StringBuffer(); 
		        String ligne;
		        while ((ligne = input.readLine()) != null) buffer.append(ligne);
		        // Lines are joined with no separator, so a file holding "12\n34" yields "1234".
		        monText = buffer.toString();
			 }
			finally{
				// Closing goes in finally so the file is released even when readLine throws; a
				// close error is only printed.
				if (input != null) try{ input.close(); }
				catch (IOException e){ e.printStackTrace(); }
			}
		}catch (Exception e){ e.printStackTrace(); }
		
		// Callers can't tell an empty file from a missing one: both give "".
		return monText;
	
	}
	
	
	//Retourne le nbre d'heures
	public int GetTempsDepuisInitialisation()
    {  
       // The file name depends on num_volume, so each volume keeps its own install time, stored in
       // whole hours since the epoch.
       String time_init = LectureFichier("install_"+num_volume+".dat");	
       int duree;
       // No stored time, whether the file is missing or empty, is treated as a very long time
       // since install.
       if ( time_init.contentEquals("") ) 
       {
    	   // 9999999 hours acts as "long ago" for any threshold a caller might compare against.
    	   duree = 9999999;
       }
       else
       {
           // A value that isn't a plain decimal integer makes BigInteger throw
           // NumberFormatException, which this method does not catch.
           BigInteger big = new BigInteger(time_init);
    	   // intValue keeps only the low 32 bits; hour counts since the epoch are around half a
    	   // million, well inside int range.
    	   int start = big.intValue();
    	   // Dividing milliseconds by 3600000 (60*60*1000) gives whole hours since the epoch,
    	   // matching the unit of the stored value.
    	   int now = (int) (System.currentTimeMillis()/3600000);
           // Example: stored "480000" and now 480026 give duree 26 hours; a stored time in the
           // future gives a negative result.
           duree = now - start;
       }
       return duree;
    }
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must hold both R.id.adView and R.id.textView1, or the findViewById results
		// below are null.
		setContentView(R.layout.listemots);
		
		//PUBLICITE BANNIERE
		AdView mAdView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

		
		// Must come before setText at the end of onCreate.
		textv = findViewById(R.id.textView1);
		
		// Mots de la grille, groupes par lettre initiale
		liste= "AA ABS AC ACE ACISELES ACRE ADAPTA ADAV ";
        liste=liste+ "ADULERIONS AE AG AGATHE AGIT AGREAT AIEULES AILS AISE AIT AKTE ";
		liste=liste+ "ALEC ALERTES ALESA ALI ALIENATION ALMEE ALOES ALTIERES ";
		liste=liste+ "AME AMEN AMER AMI AMUIE ANA ANAIS ANE ANEE ANEES ANESSES ANIMAL ANON ANS ANSEE AOUT AOUTERA ";
		liste=liste+ "APLATIES ARA ARABIE ARENICOLES ARISTA ARRIMEE ARTERE ARTS ARY ASA ASELLE ASEN ASES ASILES ASPES ASSE ASSENEE ASSISTEES ASTER ATHEMATIQUES ATRE ATTEIGNENT ATTENANT ATUR AUDITS ";
		liste=liste+ "AUREOLEES AUSTERES AUTOCLAVES AVOISINE ";
		
		// Each letter group ends with " \n \n", so a blank line separates groups in the TextView;
		// letters with no words get no group.
		liste=liste+" \n \n";
		liste=liste+"BAN BANALES BASTA BAUPTE BEBE BENI BERSAGLIER BETA BETISIERS ";
		liste=liste+"BIESHEIM BOSSE ";
		liste=liste+"BRAI BRIN BRISEUSE BROUETTAIS BRUTAL BUANDERIES BURELE BURINERAI ";
		
		liste=liste+" \n \n";
		liste=liste+ "CABALISTIQUES CAID CAMEE CARACTERES CARACTERIELLE CAROLE ";
        liste=liste+ "CARPENTIER CASAI CASE CASSIS CASTRE CC CERE CHENE CIER CITE CLIGNOTEMENTS ";
        liste=liste+ "COAUTEUR COERCIBILITES COI CONSERVATEURS CONSTERNATION CONTAINERISEE CORRECTEUR ";
        liste=liste+ "CORSETIERE COUS CR CREATIFS CRETOISES CRIEES CRINOLINES CRU CT CUIT ";
		
		liste=liste+" \n \n";
		liste=liste+"DA DANSAIT DECES DECIS DEFERRE DEFINITION DENI DES DESENSABLE ";
		liste=liste+"DESESPEREMENT DESINSECTISES DESIREE DESORMIERE DESTINES DIESE ";
		liste=liste+"DIRECTORIALES DIRECTS DISETTES DISPERSERIONS DISSIPAIENT DL DO DORLOTERAI DOSE DUE DURE ";
		
		liste=liste+" \n \n";
		liste=liste+ "EA EBAT ECU ECUMAI EDA EDEN EDENTERAIT EEKHOUD EGEE EGO EH ELECTRONICIEN ";
        liste=liste+ "ELI ELIMA ELSA ELUDA ELUES ELUS EMAILS EMANE EMET EMEU EMEUT EMILE EMIT EMU EN ";
        liste=liste+ "ENDOMETRITES ENDOS ENERVANT ENGIN ENOL ENTA ENTAS ENTE ENTEES ENTERINEE ENTIERE ";
        liste=liste+ "ENTREPOSEE ENURESIES EOLE EON EPAISSEUR EPATANTES EPEE EPELAS EPINCETTES EPITRE ";
        liste=liste+ "EPRISE EQUERRE ERECTILES ERESIPELES ERG ERGOTAI ERINES EROS EROSIF ERRERA ERSE ";
        liste=liste+ "ERSEAU ERSES ESERA ESLEY ESNES ESPERA ESPERAS ESSAIES ESSE EST ESTHESIES ESTREES ";
        liste=liste+ "ETA ETAGER ETAGERAI ETAI ETAIES ETAL ETALE ETALEE ETANGS ETAT ETATS ETC ";
        liste=liste+ "ETE ETERLE ETETE ETETEE ETHERS ETIER ETIOLE ETRE ETRIER ETUI EUES EULER EURE EUREKA ";
        liste=liste+ "EUS EUT EVACUATION ";
		
		liste=liste+" \n \n";
		liste=liste+ "FEDERALE FEES FENESTRER FENIL FER FERLINGHETTI FETEES FETES FICELES FIERS ";
		liste=liste+ "FILETES FORANT FORESTIERE FRIRE FRITE ";
		
		
		liste=liste+" \n \n";
        liste=liste+ "GAIES GALA GALIMATIAS GARGAMELLE ";
        liste=liste+ "GD GE GEMI GENAMES GENERALE GERA GERER GOGO GONDEE GR GRAU GRECE GRELA GRESSINS GRIMAGE GUERMANTES ";
        
        liste=liste+" \n \n";
        liste=liste+"HABILEMENT HAVANAISES HE HERE HERES HF HOTTERET HT HUMER HZ ";

        liste=liste+" \n \n";
        liste=liste+"ICI IDEALISEE II IL ILE ILLETTREE ILOTE IMMUNISERA IN INA ";
        liste=liste+"INERTIE INES INGENIEUR INIA INSERE INSTANTES INTENSES INTERMITTENTE ";
        liste=liste+"INVETERE INVISIBILITE IO IONISEE IOS IOTA IRAI IRAS IRIS ISARDS ISE ";
        liste=liste+"ISERAN ISERE ISLE ISOLEE ISOU ISRAELIENS ISSUS ITEM IUT ";
        
        
        liste=liste+" \n \n";
        liste=liste+ "KELTERBORN KIL KSAR ";
        
        liste=liste+" \n \n";
        liste=liste+"LACS LAINERIES LARDEE LARVE LEA LEMERE LESEE LESERIONS LESINENT ";
        liste=liste+"LESINERIES LESTE LESTES LESTONS LET LETTE LEU LEURRE LEV ";
        liste=liste+"LIAIS LIASSES LIEES LIERA LIES LINEAIRES LINO LIRAIT LIS LISA LISE LISSEES LISTES LIT LSD ";
        liste=liste+"LU LULLE LUNETTE LUTTE ";
        
        liste=liste+" \n \n";
        liste=liste+"MA MAI MAIRIES MALE MANDEE MATERIALISEES MEANDRES MELANGEAI MENTEUSES ";
        liste=liste+"MERCANTILISME MERS MESSES METIS MEULE MEUS MIGNONS MIR MIRE MIRO MISER ";
        liste=liste+"MITEES MM MN MONETAIRE MONETISER MORTAISEES MS MUCILAGINEUSE MUE ";
        
        liste=liste+" \n \n";
        liste=liste+ "NAEL NAUSEEUSE NAVRE ND NE NECTARS NEGLIGE NEIGEUSES NENIES NERVUREES ";
        liste=liste+ "NES NESS NET NETS NI NIAT NICHE NIE NIERAIENT NIHILISTE NILS NINAS ";
        liste=liste+ "NITRIFICATION NOE NOELE NORA NU NUE NUER ";
        
        liste=liste+" \n \n";
        liste=liste+"OBI OC OCTANTE OEUVRERAIENT OIL OLA ONSAGER OPEREES OR ORBES ORNENT ORR ";
        liste=liste+"OS OSAS OSIER OSSATURES OSSELETS OSSEN OSSUE OST OTEES OTER OVALISER ";
        
        liste=liste+" \n \n";
        liste=liste+"PA PACA PALEONTOLOGIE PARAMETRIQUES PAT PC PENTE PENTOSES ";
        liste=liste+"PERCEE PERE PERILS PESAIENT PI PICOTIN PINASSE PINTE ";
        liste=liste+"PIPAS PIPETTES PIRATERA PIS PLIERENT PLUT PORTEMENTS PORTIER ";
        liste=liste+"PRELATS PRUSSE PSITT PT ";
        
        
        liste=liste+" \n \n";
        liste=liste+ "RACE RADE RADEE RAIDEURS RAIE RALEUSE RANCARDER RANI RAP RAPINEES RATER ";
        liste=liste+ "RECALER RECENSERA REEDIFIONS REEL REER REESSAIENT REITEREES REITERERA ";
        liste=liste+ "RELANCEE RELIA RELIAIENT REMEDE RENEE RENEES RENEIGEES REPEREE REPRESENTANT ";
        liste=liste+ "REPU RER RESERVES RESILIENCE RESINIERE RESTENT RESTERONT RETERSEES RETERSER ";
        liste=liste+ "RETICENCE RETS REVERSER RF RFO RH RHUE RICHARDSON RIDEES RIELS RIENS RIES RIFT ";
        liste=liste+ "RIRE RIS RISEES RN RNIS ROCS ROD ROLE ROMBIERE ROQUET ROSE ROSSEES ROTOR ROUES RSA RU ";
        liste=liste+ "RUAI RUISSELLEMENT ";
        
        
        liste=liste+" \n \n";
        liste=liste+ "SA SAGAS SAIN SAIS SALES SALESIENS SALEUSE SAM SAO SAR SARASATE SARI ";
        liste=liste+ "SCALDES SCAT SCIA SCIES SECOUE SECRETARIATS SECRETES SEE SEIME SEINE SEL SELS SEM SEN ";
        liste=liste+ "SENATORIAL SENE SENSE SENTEURS SEP SERAS SERES SERIALISERAIS SERIEUSES SERINEES ";
        liste=liste+ "SERINETTE SERT SESIA SESTERCE SET SETACEE SETE SETS SEULS SI SIEGER SIERAIENT ";
        liste=liste+ "SIL SILICATISE SIMILAIRES SIR SIRENES SIRS SIS SISAL SITUE SLALOMERA SN SNOBER SO ";
        liste=liste+ "SOIGNEUSEMENT SOIN SOL SOM SONNETS SORTE SORTIES SOSIES SOT SOTTES SOU SPI SQUARES SR SS STAR STASE STEPS ";
        liste=liste+ "STERCULIE STERES STRATES STRESSEES STRIE SUA SUD SUIS SURE ";

        liste=liste+ "SURENTRAINEES SUSCITONS SUSDIT SUTA ";
        
        liste=liste+" \n \n";
        liste=liste+"TA TAIBEI TAO TARERAS TARTINES TATEE TB TC TECHNICIENNE TEINS TEL ";
        liste=liste+"TELECOMMANDER TENDANCIEUSE TERATOGENESES TEREBENTHINES TERMINERA TERSERAI ";
        liste=liste+"TESTE TESTES TET TETANISEES TETER TETES TGV THORA TILAK TIPHAINE TIR ";
        liste=liste+"TIRELIRES TISA TISANIERES TISEES TISSAI TNT TORT TOT TR TRENET ";
        liste=liste+"TRENTAINE TRI TRIEE TRIMES TRUST TSARISTES TSU TT TUBAGES TUENT TULLE TUS TUTU ";
        
        
        
        liste=liste+" \n \n";
        liste=liste+"UBU ULM UMP UN UNAU UNE UNES UNIATE UNIS UNIT UNITES UR URI URNE URSULE USEE USEES USERIEZ ";
        liste=liste+"USTINOV UT UTAH UTE UTES UV ";
        
        liste=liste+" \n \n";
        liste=liste+ "VANTARDE VAR VEINARD VELUS VENENEUSES VERA VERIN VERMICULURES VET VIE VIF VIOLE VISAS VLAN VO VT VU ";
        
        liste=liste+" \n \n";
        liste=liste+ "ZEBU ZIEUTE ";
        
        
        liste=liste+" \n \n";

        // The whole list is set once; the words are fixed in code and do not come from a file or
        // the network.
        textv.setText(liste);

			// A 1000 ms delay with repeat 0 sends the stats request once, one second after the
			// screen opens.
			StartTimerStats(1000,0);	
		}

	
	
		/**
		 * Initialisatoion menu
		 */
		@Override
		public boolean onCreateOptionsMenu(Menu menu)
		{
			MenuInflater inflater = getMenuInflater();
			// This screen inflates menu_grilles, while Aide inflates accueil_grille; both menus
			// are handled by the same switch below.
			inflater.inflate(R.menu.menu_grilles, menu);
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
				// Each handled entry starts a new activity on top of this one; this screen stays
				// on the back stack.
				case R.id.menu_options:
				{				
					Intent intent = new Intent(Listemots.this, com.quadevel.motsflechesgratuitsvolume2part3.Options.class);
					startActivity(intent);
				}
				break;
				
				// An item whose id equals this menu resource id is consumed with no action and
				// returns true.
				case R.menu.menu_grilles:
				break;
				
				case R.id.menu_aide:
				{		
					// Aide is opened with a plain Intent, so it loads its help page and sends its
					// own one-shot stats request.
					Intent intent = new Intent(Listemots.this, com.quadevel.motsflechesgratuitsvolume2part3.Aide.class);
					startActivity(intent);			
				}
				break;
				
				case R.id.menu_plus:
				{			
					Intent intent = new Intent(Listemots.this, com.quadevel.motsflechesgratuitsvolume2part3.Plus.class);
					startActivity(intent);			
				}
				break;
				
				default:
				return super.onOptionsItemSelected(item);
			}
			// Returning true tells the framework the selection was handled; unknown ids go to the
			// superclass instead.
			return true;
		}
    
	
		    // Kept so that onDestroy can stop the timer and its thread with the screen
		    Timer myTimer;
		    
		    // Schedules OnTimerStart once, or repeatedly when time_repet is not 0
		    public void StartTimerStats(long time_initial,long time_repet)
		    {
		    	
		    	// A new Timer starts its own background thread; myTimer is overwritten, so calling
		    	// this twice would leave the first timer uncancelled.
		    	myTimer = new Timer();
		    	// Timer.schedule with a period needs it to be positive, so 0 is used to mean run
		    	// once.
		    	if (time_repet == 0)
		    	{
		    		myTimer.schedule(new TimerTask() {
		    			@Override
		    			public void run() {
		    				Listemots.this.OnTimerStart();
		    			}
		    		}, time_initial);
		    	}
		    	else
		    	{   		    		
		    		// A repeating schedule calls OnTimerStart every time_repet ms until onDestroy
		    		// cancels the timer.
		    		myTimer.schedule(new TimerTask() {
		    			@Override
		    			public void run() {
		    				Listemots.this.OnTimerStart();
		    			}
		    		}, time_initial, time_repet);
		    	}
		        
		    }
		    
		    @Override
		    protected void onDestroy()
		    {
		    	// Cancelling drops any task still pending and ends the timer thread; the null
		    	// check covers a destroy before StartTimerStats ran.
		    	if (myTimer != null) myTimer.cancel();
		    	super.onDestroy();
		    }
		    
		    // Runs EnvoiStats on the thread of handlerstats
		    private void OnTimerStart()
		    {
		        // TimerTask.run runs on the timer thread; handlerstats was created with the
		        // activity on the main thread, so posting moves EnvoiStats there, where
		        // AsyncTask.execute is meant to be called.
		        handlerstats.post(new Runnable() {
		            public void run() {
		            	
		            	EnvoiStats();
		            	
		            }
		        });
		    }
		    
		    
		    
			//ENVOIE DES STATISTIQUES
		    public void EnvoiStats()
		    {
		    	// Screen label sent in the query; Aide sends "Aide" the same way.
		    	String NomFichierAEnvoyer = "Liste_Mots";
		    	
		    	// With num_volume "11241" this gives "Apli=11241_Liste_Mots".
		    	NomFichierAEnvoyer = "Apli="+ num_volume +"_"+ NomFichierAEnvoyer;
		    	// The replacements adapt labels for a query string; none match
		    	// "Apli=11241_Liste_Mots", so it is sent as is.
		    	NomFichierAEnvoyer = NomFichierAEnvoyer.replace("/","|");
		    	NomFichierAEnvoyer = NomFichierAEnvoyer.replace(" - ","-");
		    	NomFichierAEnvoyer = NomFichierAEnvoyer.replace(" :",":");
		    	// Spaces are replaced last, after " - " and " :", so "a - b" becomes "a-b" rather
		    	// than "a_-_b".
		    	NomFichierAEnvoyer = NomFichierAEnvoyer.replace(" ","_");
		    	
		    	// Cleared before the task starts; loadFromNetwork sets it later from the
		    	// background thread.
		    	retour_DownloadTask = "";
		    	// execute returns at once; the request, the read and the log all happen after
		    	// onCreate has finished.
		    	new  DownloadTask().execute("http://www.puzzle-stats.example/stats/stats2010_hor_java.php?"+NomFichierAEnvoyer);
		    }
		    
		    
		    
		    
		    
		   // For NETWORK Pages
		    public String retour_DownloadTask  = "";
			
			/**
			 * Upper limit in chars on how much of the server reply readIt keeps; any longer reply
			 * is cut off.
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
			            	
			        		// Runs on an AsyncTask worker thread, so the blocking network calls
			        		// below don't stall the UI.
			        		return loadFromNetwork(urls[0]);
			            } catch (IOException e) {
			            	// Any I/O failure, such as no network, a timeout or an HTTP error
			            	// status, becomes the string "NO_CONNECT" for onPostExecute.
			            	return "NO_CONNECT";
			            }
			    		
			            	
			        }
			        @Override
			        protected void onPostExecute(String result) {
			            // Runs on the main thread. result is either "NO_CONNECT" or the
			            // text from readIt, at most max_size_download chars.
			            Log.i(TAG, result);
			        }
			    }
		       
		       
			    private String loadFromNetwork(String urlString) throws IOException {
			        // Null until downloadUrl returns, so finally only closes a stream that was
			        // really opened.
			        InputStream stream = null;
			        String str;
			        try {
			            stream = downloadUrl(urlString);
			            // str is only assigned if both calls succeed; if either throws, the
			            // exception passes through finally and out of this method.
			            str = readIt(stream, max_size_download);
			        
			        // Makes sure that the InputStream is closed after the app is
			        // finished using it.
			        } finally {
			            if (stream != null) {
			                stream.close();
			            }
			            // Runs on both paths: on failure the field stays "NO_CONNECT", while on
			            // success the next line overwrites it with the reply.
			            retour_DownloadTask  = "NO_CONNECT";
			        }
			        // The field is written on the worker thread and not synchronized, so a
			        // main-thread reader may see an older value.
			        retour_DownloadTask = str;
			        return str;
			    }
			    
			    
			    /**
			     * Opens a GET connection and returns the response body stream; the caller must
			     * close it.
			     */
			    private InputStream downloadUrl(String urlString) throws IOException {
			        URL url = new URL(urlString);
			        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			        // The read timeout (10 s) bounds each wait for data and the connect timeout
			        // (15 s) bounds the connection setup; either one firing throws an IOException.
			        conn.setReadTimeout(10000 /* milliseconds */);
			        conn.setConnectTimeout(15000 /* milliseconds */);
			        conn.setRequestMethod("GET");
			        conn.setDoInput(true);
			        // Starts the query
			        conn.connect();
			        // For an HTTP error status, getInputStream throws an IOException instead of
			        // returning the error body.
			        return conn.getInputStream();
			    }    
			    
			    
			    
				    // Reads an InputStream and converts it to a String.
			        private String readIt(InputStream stream, int len) throws IOException, UnsupportedEncodingException {
			            // The reply is decoded as UTF-8 whatever charset the server declares.
			            Reader reader = new InputStreamReader(stream, "UTF-8");        
			            // The buffer is sized to the limit, so at most len chars are ever held.
			            char[] buffer = new char[len];
			            // lus counts the chars read so far; reads continue until the buffer is
			            // full or the stream ends.
			            int lus = 0, n;
			            while (lus < len && (n = reader.read(buffer, lus, len - lus)) != -1) lus += n;
			            // Example: with len 500 and a 120-char reply, lus ends at 120 and only
			            // those chars are returned; an empty reply gives "".
			            return new String(buffer, 0, lus);
			        }
				
	
	
}
