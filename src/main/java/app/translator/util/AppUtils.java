/*
 * Static helpers for an Android translation screen: a connectivity check, a language-table lookup,
 * the configured source and target languages, a custom toast, and a hash of an installed package's
 * signing certificate. Both language methods rebuild the same table. In each row, column 0 is a
 * code and column 1 a localized name; some rows add a locale tag and a "1". The signature path
 * runs from getPackageSignatureHash into signatureToHash, which digests the first signature with
 * SHA-1 and encodes it through EncodingProvider.
 */
package app.translator.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.translator.portuguesespanish.R;

import encoding.EncodingProvider;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Declared abstract and holding only static members, so it is used without creating instances.
 */
public abstract class AppUtils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself connected. With no active
        // network, the first test fails and false comes back without the second query.
        return (cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnected());
    }
    
    /**
     * Maps a code to its localized display name by a linear scan that ignores case, so "PT" and
     * "pt" both give the Portuguese string. An unknown or null code gives the empty string.
     */
    public static String getLanguageName(Activity activity, String translationCode) {
    	// Rows have two to four columns: code, name, then an optional locale tag and an optional
    	// "1". The tag is not always the code plus a region: "id" carries "in_ID" and "no" carries
    	// "nn_NO". Every name is read from resources on each call, before the search starts.
    	String[][] languages = new String[][]{
    	        {"**", activity.getString(R.string.auto_detect), "", "1"},
    	        {"af", activity.getString(R.string.Afrikaans)},
    	        {"sq", activity.getString(R.string.Albanian)},
    	        {"am", activity.getString(R.string.Amharic)},
    	        {"ar", activity.getString(R.string.Arabic)},
    	        {"hy", activity.getString(R.string.Armenian)},
    	        {"az", activity.getString(R.string.Azerbaijani)},
    	        {"ba", activity.getString(R.string.Bashkir)},
    	        {"eu", activity.getString(R.string.Basque)},
    	        {"be", activity.getString(R.string.Belarusian)},
    	        {"bn", activity.getString(R.string.Bengali), "bn_IN"},
    	        {"bs", activity.getString(R.string.Bosnian)},
    	        {"bg", activity.getString(R.string.Bulgarian)},
    	        {"my", activity.getString(R.string.Burmese)},
    	        {"ca", activity.getString(R.string.Catalan)},
    	        {"ceb", activity.getString(R.string.Cebuano)},
    	        {"zh", activity.getString(R.string.Chinese), "zh_CN", "1"},
    	        {"hr", activity.getString(R.string.Croatian), "hr_HR", "1"},
    	        {"cs", activity.getString(R.string.Czech), "cs_CZ", "1"},
    	        {"da", activity.getString(R.string.Danish), "da_DK", "1"},
    	        {"nl", activity.getString(R.string.Dutch), "nl_NL", "1"},
    	        {"en", activity.getString(R.string.English), "en_US", "1"},
    	        {"eo", activity.getString(R.string.Esperanto)},
    	        {"et", activity.getString(R.string.Estonian)},
    	        {"fi", activity.getString(R.string.Finnish), "fi_FI", "1"},
    	        {"fr", activity.getString(R.string.French), "fr_FR", "1"},
    	        {"gl", activity.getString(R.string.Galician)},
    	        {"ka", activity.getString(R.string.Georgian)},
    	        {"de", activity.getString(R.string.German), "de_DE", "1"},
    	        {"el", activity.getString(R.string.Greek)},
    	        {"gu", activity.getString(R.string.Gujarati)},
    	        {"ht", activity.getString(R.string.Haitian)},
    	        {"he", activity.getString(R.string.Hebrew)},
    	        {"mrj", activity.getString(R.string.Hill_Mari)},
    	        {"hi", activity.getString(R.string.Hindi), "hi_IN", "1"},
    	        {"hu", activity.getString(R.string.Hungarian), "hu_HU", "1"},
    	        {"is", activity.getString(R.string.Icelandic)},
    	        {"id", activity.getString(R.string.Indonesian), "in_ID", "1"},
    	        {"ga", activity.getString(R.string.Irish)},
    	        {"it", activity.getString(R.string.Italian), "it_IT", "1"},
    	        {"ja", activity.getString(R.string.Japanese), "ja_JP", "1"},
    	        {"jv", activity.getString(R.string.Javanese)},
    	        {"kn", activity.getString(R.string.Kannada)},
    	        {"kk", activity.getString(R.string.Kazakh)},
    	        {"km", activity.getString(R.string.Khmer), "km_KH"},
    	        {"ko", activity.getString(R.string.Korean), "ko_KR", "1"},
    	        {"ky", activity.getString(R.string.Kyrgyz)},
    	        {"lo", activity.getString(R.string.Lao)},
    	        {"la", activity.getString(R.string.Latin)},
    	        {"lv", activity.getString(R.string.Latvian)},
    	        {"lt", activity.getString(R.string.Lithuanian)},
    	        {"lb", activity.getString(R.string.Luxembourgish)},
    	        {"mk", activity.getString(R.string.Macedonian)},
    	        {"mg", activity.getString(R.string.Malagasy)},
    	        {"ms", activity.getString(R.string.Malay)},
    	        {"ml", activity.getString(R.string.Malayalam)},
    	        {"mt", activity.getString(R.string.Maltese)},
    	        {"mi", activity.getString(R.string.Maori)},
    	        {"mr", activity.getString(R.string.Marathi)},
    	        {"mhr", activity.getString(R.string.Mari)},
    	        {"mn", activity.getString(R.string.Mongolian)},
    	        {"ne", activity.getString(R.string.Nepali),"ne_NP"},
    	        {"no", activity.getString(R.string.Norwegian),"nn_NO"},
    	        {"pap", activity.getString(R.string.Papiamento)},
    	        {"fa", activity.getString(R.string.Persian)},
    	        {"pl", activity.getString(R.string.Polish), "pl_PL", "1"},
    	        {"pt", activity.getString(R.string.Portuguese), "pt_BR", "1"},
    	        {"pa", activity.getString(R.string.Punjabi)},
    	        {"ro", activity.getString(R.string.Romanian)},
    	        {"ru", activity.getString(R.string.Russian), "ru_RU", "1"},
    	        {"gd", activity.getString(R.string.Scottish_Gaelic)},
    	        {"sr", activity.getString(R.string.Serbian)},
    	        {"si", activity.getString(R.string.Sinhala),"si_LK"},
    	        {"sk", activity.getString(R.string.Slovak)},
    	        {"sl", activity.getString(R.string.Slovenian)},
    	        {"es", activity.getString(R.string.Spanish), "es_ES", "1"},
    	        {"su", activity.getString(R.string.Sundanese)},
    	        {"sw", activity.getString(R.string.Swahili)},
    	        {"sv", activity.getString(R.string.Swedish), "sv_SE", "1"},
    	        {"tl", activity.getString(R.string.Tagalog)},
    	        {"tg", activity.getString(R.string.Tajik)},
    	        {"ta", activity.getString(R.string.Tamil)},
    	        {"tt", activity.getString(R.string.Tatar)},
    	        {"te", activity.getString(R.string.Telugu)},
    	        {"th", activity.getString(R.string.Thai), "th_TH", "1"},
    	        {"tr", activity.getString(R.string.Turkish), "tr_TR", "1"},
    	        {"udm", activity.getString(R.string.Udmurt)},
    	        {"uk", activity.getString(R.string.Ukrainian), "uk_UA", "1"},
    	        {"ur", activity.getString(R.string.Urdu)},
    	        {"uz", activity.getString(R.string.Uzbek)},
    	        {"vi", activity.getString(R.string.Vietnamese), "vi_VN", "1"},
    	        {"cy", activity.getString(R.string.Welsh)},
    	        {"xh", activity.getString(R.string.Xhosa)},
    	        {"yi", activity.getString(R.string.Yiddish)}};
    	
    	// The scan returns at the first match. The codes in the table are unique, so at most one
    	// row can match.
    	for (int i=0; i<languages.length; i++) {
    		// The length check guards the read of column 1.
    		if (languages[i].length > 1 && languages[i][0].equalsIgnoreCase(translationCode))
    			return languages[i][1];
    	}
    	// The empty string, not null, signals that no row matched.
    	return "";
    }
    
    /**
     * Returns the table rows whose codes equal the lang_from and lang_to string resources, as
     * elements 0 and 1. The table must stay in step with the copy in getLanguageName, since both
     * define the same codes and names.
     */
    public static String[][] getLanguagePairs(Activity activity) {
    	String[][] languages = new String[][]{
    	        {"**", activity.getString(R.string.auto_detect), "", "1"},
    	        {"af", activity.getString(R.string.Afrikaans)},
    	        {"sq", activity.getString(R.string.Albanian)},
    	        {"am", activity.getString(R.string.Amharic)},
    	        {"ar", activity.getString(R.string.Arabic)},
    	        {"hy", activity.getString(R.string.Armenian)},
    	        {"az", activity.getString(R.string.Azerbaijani)},
    	        {"ba", activity.getString(R.string.Bashkir)},
    	        {"eu", activity.getString(R.string.Basque)},
    	        {"be", activity.getString(R.string.Belarusian)},
    	        {"bn", activity.getString(R.string.Bengali), "bn_IN"},
    	        {"bs", activity.getString(R.string.Bosnian)},
    	        {"bg", activity.getString(R.string.Bulgarian)},
    	        {"my", activity.getString(R.string.Burmese)},
    	        {"ca", activity.getString(R.string.Catalan)},
    	        {"ceb", activity.getString(R.string.Cebuano)},
    	        {"zh", activity.getString(R.string.Chinese), "zh_CN", "1"},
    	        {"hr", activity.getString(R.string.Croatian), "hr_HR", "1"},
    	        {"cs", activity.getString(R.string.Czech), "cs_CZ", "1"},
    	        {"da", activity.getString(R.string.Danish), "da_DK", "1"},
    	        {"nl", activity.getString(R.string.Dutch), "nl_NL", "1"},
    	        {"en", activity.getString(R.string.English), "en_US", "1"},
    	        {"eo", activity.getString(R.string.Esperanto)},
    	        {"et", activity.getString(R.string.Estonian)},
    	        {"fi", activity.getString(R.string.Finnish), "fi_FI", "1"},
    	        {"fr", activity.getString(R.string.French), "fr_FR", "1"},
    	        {"gl", activity.getString(R.string.Galician)},
    	        {"ka", activity.getString(R.string.Georgian)},
    	        {"de", activity.getString(R.string.German), "de_DE", "1"},
    	        {"el", activity.getString(R.string.Greek)},
    	        {"gu", activity.getString(R.string.Gujarati)},
    	        {"ht", activity.getString(R.string.Haitian)},
    	        {"he", activity.getString(R.string.Hebrew)},
    	        {"mrj", activity.getString(R.string.Hill_Mari)},
    	        {"hi", activity.getString(R.string.Hindi), "hi_IN", "1"},
    	        {"hu", activity.getString(R.string.Hungarian), "hu_HU", "1"},
    	        {"is", activity.getString(R.string.Icelandic)},
    	        {"id", activity.getString(R.string.Indonesian), "in_ID", "1"},
    	        {"ga", activity.getString(R.string.Irish)},
    	        {"it", activity.getString(R.string.Italian), "it_IT", "1"},
    	        {"ja", activity.getString(R.string.Japanese), "ja_JP", "1"},
    	        {"jv", activity.getString(R.string.Javanese)},
    	        {"kn", activity.getString(R.string.Kannada)},
    	        {"kk", activity.getString(R.string.Kazakh)},
    	        {"km", activity.getString(R.string.Khmer), "km_KH"},
    	        {"ko", activity.getString(R.string.Korean), "ko_KR", "1"},
    	        {"ky", activity.getString(R.string.Kyrgyz)},
    	        {"lo", activity.getString(R.string.Lao)},
    	        {"la", activity.getString(R.string.Latin)},
    	        {"lv", activity.getString(R.string.Latvian)},
    	        {"lt", activity.getString(R.string.Lithuanian)},
    	        {"lb", activity.getString(R.string.Luxembourgish)},
    	        {"mk", activity.getString(R.string.Macedonian)},
    	        {"mg", activity.getString(R.string.Malagasy)},
    	        {"ms", activity.getString(R.string.Malay)},
    	        {"ml", activity.getString(R.string.Malayalam)},
    	        {"mt", activity.getString(R.string.Maltese)},
    	        {"mi", activity.getString(R.string.Maori)},
    	        {"mr", activity.getString(R.string.Marathi)},
    	        {"mhr", activity.getString(R.string.Mari)},
    	        {"mn", activity.getString(R.string.Mongolian)},
    	        {"ne", activity.getString(R.string.Nepali),"ne_NP"},
    	        {"no", activity.getString(R.string.Norwegian),"nn_NO"},
    	        {"pap", activity.getString(R.string.Papiamento)},
    	        {"fa", activity.getString(R.string.Persian)},
    	        {"pl", activity.getString(R.string.Polish), "pl_PL", "1"},
    	        {"pt", activity.getString(R.string.Portuguese), "pt_BR", "1"},
    	        {"pa", activity.getString(R.string.Punjabi)},
    	        {"ro", activity.getString(R.string.Romanian)},
    	        {"ru", activity.getString(R.string.Russian), "ru_RU", "1"},
    	        {"gd", activity.getString(R.string.Scottish_Gaelic)},
    	        {"sr", activity.getString(R.string.Serbian)},
    	        {"si", activity.getString(R.string.Sinhala),"si_LK"},
    	        {"sk", activity.getString(R.string.Slovak)},
    	        {"sl", activity.getString(R.string.Slovenian)},
    	        {"es", activity.getString(R.string.Spanish), "es_ES", "1"},
    	        {"su", activity.getString(R.string.Sundanese)},
    	        {"sw", activity.getString(R.string.Swahili)},
    	        {"sv", activity.getString(R.string.Swedish), "sv_SE", "1"},
    	        {"tl", activity.getString(R.string.Tagalog)},
    	        {"tg", activity.getString(R.string.Tajik)},
    	        {"ta", activity.getString(R.string.Tamil)},
    	        {"tt", activity.getString(R.string.Tatar)},
    	        {"te", activity.getString(R.string.Telugu)},
    	        {"th", activity.getString(R.string.Thai), "th_TH", "1"},
    	        {"tr", activity.getString(R.string.Turkish), "tr_TR", "1"},
    	        {"udm", activity.getString(R.string.Udmurt)},
    	        {"uk", activity.getString(R.string.Ukrainian), "uk_UA", "1"},
    	        {"ur", activity.getString(R.string.Urdu)},
    	        {"uz", activity.getString(R.string.Uzbek)},
    	        {"vi", activity.getString(R.string.Vietnamese), "vi_VN", "1"},
    	        {"cy", activity.getString(R.string.Welsh)},
    	        {"xh", activity.getString(R.string.Xhosa)},
    	        {"yi", activity.getString(R.string.Yiddish)}};
    	
    	// The inner arrays start null. A slot stays null when its configured code has no row, so
    	// callers must check both entries.
    	String[][] pair = new String[2][];
    	
    	String fromStr = activity.getString(R.string.lang_from);
        String toStr = activity.getString(R.string.lang_to);
    	
    	// The loop never breaks and tests both codes against each row. If both resources hold the
    	// same code, for example "pt", both slots point to the same row array.
    	for (int i=0; i<languages.length; i++) {
    		// Unlike in getLanguageName, there is no length check here, since only column 0 is
    		// read.
    		if (languages[i][0].equalsIgnoreCase(fromStr))
        		pair[0] = languages[i];
        	if (languages[i][0].equalsIgnoreCase(toStr))
        		pair[1] = languages[i];
    	}
    	
    	// The returned rows are the table's own arrays, with two to four entries each. Reading
    	// column 2 or 3 needs a length check; the "sq" row, for example, has only two.
    	return pair;
    }
    
    /**
     * Returns the encoded SHA-1 of the package's first signature, or null in these cases: the
     * package is not found, no PackageInfo comes back, the signature array is null or empty, its
     * first entry is null, or the digest algorithm is unavailable. The annotation silences the
     * lint check on requesting GET_SIGNATURES.
     */
    @SuppressLint("PackageManagerGetSignatures")
	public static String getPackageSignatureHash(PackageManager packageManager, String packageName) {
	    try {
	        // The GET_SIGNATURES flag is what makes PackageManager fill info.signatures; without
	        // it the array is not populated.
	        PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
	        if(info != null) {
	        	
	          Signature[] signatures = info.signatures;
	          if (signatures!=null && signatures.length!=0) {
	        	  // Only the first entry is hashed, so any further signatures do not change the
	        	  // result.
	        	  Signature signature = signatures[0];
	        	  if (signature!=null) {
	        		  return signatureToHash(signature);
	        	  }
	          }
	        }
	        else {
	        	return null;
	        }
	      } catch (PackageManager.NameNotFoundException e) {
	    	  // An unknown package name is reported as null instead of being thrown to the caller.
	    	  return null;
	      }
		// Reached when the signature array is null or empty, or when its first entry is null.
		return null;
	}
	
	/**
	 * Writes the text into the tv_toast child of the supplied layout and shows that layout as a
	 * short toast. The toast sits at the bottom, raised 185 pixels by the y offset. If the layout
	 * has no tv_toast, findViewById returns null and setText throws a NullPointerException.
	 */
	public static void showToast(View toastView, String text, Context context) {
		TextView tv = toastView.findViewById(R.id.tv_toast);
		tv.setText(text);
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.BOTTOM, 0, 185);
		toast.setDuration(Toast.LENGTH_SHORT);
		// setView makes the toast show the caller's layout in place of the default text toast.
		toast.setView(toastView);
		toast.show();
	}
	
	// Encodes the SHA-1 digest of the signature bytes as text.
	private static String signatureToHash(Signature signature) {
	    // The raw bytes of the signature are what get digested, so any change to the signing
	    // certificate changes the hash.
	    byte[] signatureBytes = signature.toByteArray();
	    try {
	        // SHA-1 always yields a 20-byte digest, whatever the certificate size, so the encoded
	        // text has a fixed length for a given encoder.
	        MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
	        byte[] digest = messageDigest.digest(signatureBytes);

	        return EncodingProvider.getInstance().base64().encode(digest);
	    } catch (NoSuchAlgorithmException e) {}
	    // Reached only when the SHA1 algorithm is unavailable; the exception is swallowed and null
	    // is returned.
	    return null;
	}
}
