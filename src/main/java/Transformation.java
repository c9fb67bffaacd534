/**
 * Static helpers for reading numbers from user input, rounding, and choosing axis tick steps and
 * decimal counts from a base-10 logarithm.
 */
public class Transformation
{
	
	public static float parseStringToFloat(String zahl) 
	 throws NumberFormatException, IllegalArgumentException
	{
		float 					fl_zahl; 
		StringBuffer			sb = new StringBuffer(zahl);
		
		// accept a decimal comma as well as a decimal point
		for (int i=0;i<sb.length();i++)
		   if (sb.charAt(i) == ',')
		  		sb.setCharAt(i,'.');	
		
		
		try
		{
			// Example: the input "1,5" becomes "1.5" and parses to 1.5f. A parse failure is
			// rethrown with a German message.
			fl_zahl  = Float.valueOf(sb.toString()).floatValue();
		}
		catch (NumberFormatException ex)
		{
			throw new NumberFormatException("Bitte Zahlen eingeben oder Abbrechen !");
		}
			
		// The range check runs only after a successful parse, so non-numeric text always yields
		// the NumberFormatException.
		if (fl_zahl > 99999 || fl_zahl < -99999 )
			throw new IllegalArgumentException("Zahlenbereich <-/>+99999 nicht unterstützt!");
		return fl_zahl;
	} 
	
	public static int parseStringToInt(String zahl) 
	{
		int	  i_zahl  = 0; 
		
		try
		{
			// Integer.valueOf does not trim, so surrounding spaces also produce the exception.
			i_zahl  = Integer.valueOf(zahl).intValue();
		}
		catch (NumberFormatException ex)
		{
			throw new NumberFormatException("String repräsentiert keine Integer-Zahl");
		}
		return i_zahl;
	} 
	
	
	public static float rundeWert(float value,int nachkommastellen)
	{
		// Example: 3.14159 with 2 places gives round(314.159) = 314, and 314 / 100 = 3.14.
		return (float) (Math.round(value*Math.pow(10.0,nachkommastellen))/Math.pow(10.0,nachkommastellen));
	}
	
	public static String rundeWertDoubleToString(double value, int nachkommastellen)
	{
		return Double.toString( Math.round(value*Math.pow(10.0,nachkommastellen))/Math.pow(10.0,nachkommastellen));
	}
	
	public static float getSkalierungsschritte(float range)
	{
		float skalierungsschritte=0;
		// Example: range 37 gives exponent 1 and faktor 3.7, so the step is 5*10 = 50. For
		// positive ranges faktor normally lies between 1 and 10. The lower branches apply when
		// range <= 0, where lg returns 0 and faktor equals range itself.
		float exponent=(float) Math.floor(lg(range));
		float faktor = (float)  (range/Math.pow(10,exponent));
		
		if(faktor>=5)
			skalierungsschritte= 10*(float) Math.pow(10,exponent);
		else if(faktor<5&&faktor>=2)
			skalierungsschritte= 5* (float) Math.pow(10,exponent);
		else if(faktor<2&&faktor>=1)
			skalierungsschritte= 2* (float) Math.pow(10,exponent);
		else if(faktor<1&&faktor>=0.5)
			skalierungsschritte= 1* (float) Math.pow(10,exponent);
		else if(faktor<0.5&&faktor>=0.1)
			skalierungsschritte= 0.5f* (float) Math.pow(10,exponent);	
		else
			skalierungsschritte= 0.2f* (float) Math.pow(10,exponent);
		
		return skalierungsschritte;
	}
	
	public static int getAnzahlDezimalstellen(float range)
	{
		// Example: a range of 0.05 has floor(lg) = -2 and so gives 2 decimals; a range of 37 gives
		// -1, which is clamped to 0.
		float dezimalstellen=(float) Math.floor(lg(range))*(-1);
		if(dezimalstellen<0)
			dezimalstellen=0;
		return (int) dezimalstellen;
	}
	
	public static int getAnzahl(double a)
	{
		// Examples: 50 gives -1 and so returns 2; 5 and 0.5 return 3; 0.004 gives 3, and since 3+1
		// > 3, it returns 4.
		float dezimalstellen = (float) Math.floor(lg((float) a))*(-1);
		if(dezimalstellen<0)
			dezimalstellen=2;
		else if((int)(dezimalstellen+1)<=3)
			dezimalstellen=3;
		else
			dezimalstellen+=1;
		return (int) dezimalstellen;
	}
	
	public static float lg(float range)
	{
		// Non-positive input returns 0 instead of NaN or negative infinity, so callers then work
		// with exponent 0.
		if (range > 0) 
			return (float) (Math.log(range)/Math.log(10));
		else 
			return 0;
	}
}
