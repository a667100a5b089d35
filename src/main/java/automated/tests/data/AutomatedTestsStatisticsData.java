/*
 * Holds five int counters (classes, constructors, methods, interfaces and skipped classes) that
 * can be summed with add and turned into French or English summary lines. The two-argument
 * constructor records one class with its constructor and method counts. The one-argument
 * constructor records only skipped classes. Single results of either kind can be folded into a
 * running total through add. equals and hashCode cover all five counters, and toString serialises
 * the object through GsonHelper.
 */
package automated.tests.data;

import automated.tests.helpers.base.BasicsHelper;
import automated.tests.helpers.gson.GsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AutomatedTestsStatisticsData 
{
	private int classes;
	private int constructors;
	private int methods;
	private int interfaces;
	private int skippedClasses;
	
	public AutomatedTestsStatisticsData()
	{
		this(0, 0, 0, 0, 0);
	}
	
	public AutomatedTestsStatisticsData(int skippedClasses)
	{
		this(0, 0, 0, 0, skippedClasses);
	}
	
	/**
	 * Always counts exactly one class, so (2, 5) gives classes=1, constructors=2, methods=5,
	 * interfaces=0, skippedClasses=0.
	 */
	public AutomatedTestsStatisticsData(int constructors, int methods)
	{
		this(1, constructors, methods, 0, 0);
	}
	
	public AutomatedTestsStatisticsData(int classes, int constructors, int methods, int interfaces, int skippedClasses)
	{
		this.classes = classes;
		this.constructors = constructors;
		this.methods = methods;
		this.interfaces = interfaces;
		this.skippedClasses = skippedClasses;
	}

	@Override
	public String toString() 
	{
		return GsonHelper.toJson(this);
	}

	@Override
	public boolean equals(Object obj) 
	{
		// Any other type, and null, falls back to Object identity equality.
		if (obj != null && obj instanceof AutomatedTestsStatisticsData)
		{
			AutomatedTestsStatisticsData automatedTestsStatisticsData = (AutomatedTestsStatisticsData)obj;
			
			// All five counters must match; the order of the checks only decides which mismatch
			// returns first.
			if (this.classes != automatedTestsStatisticsData.getClasses())
				return false;	
			else
			if (this.constructors != automatedTestsStatisticsData.getConstructors())
				return false;				
			else
			if (this.methods != automatedTestsStatisticsData.getMethods())
				return false;
			else
			if (this.interfaces != automatedTestsStatisticsData.getInterfaces())
				return false;
			else
			if (this.skippedClasses != automatedTestsStatisticsData.getSkippedClasses())
				return false;
			else
				return true;
		}
		else
			return super.equals(obj);
	}

	@Override
	public int hashCode() 
	{
		return Objects.hash(classes, constructors, methods, interfaces, skippedClasses);
	}
	
	/**
	 * Adds each counter of the argument into this object in place, and a null argument leaves it
	 * unchanged. The sums are plain int additions, so values beyond Integer.MAX_VALUE wrap around.
	 */
	public void add(AutomatedTestsStatisticsData automatedTestsStatisticsData)
	{
		if (automatedTestsStatisticsData != null)
		{
			this.classes += automatedTestsStatisticsData.getClasses();
			this.constructors += automatedTestsStatisticsData.getConstructors();
			this.methods += automatedTestsStatisticsData.getMethods();
			this.interfaces += automatedTestsStatisticsData.getInterfaces();
			this.skippedClasses += automatedTestsStatisticsData.getSkippedClasses();			
		}
	}
	
	public List<String> getSummary(boolean french)
	{
		return getSummary(french, false);
	}
	
	/**
	 * With full false there is one line holding the constructor and method counts. With full true
	 * there are four lines, whose last total is classes + skippedClasses + interfaces: for example
	 * 3 classes, 1 skipped class and 2 interfaces give 6.
	 */
	public List<String> getSummary(boolean french, boolean full)
	{
		List<String> lines = new ArrayList<String>();		
			
		if (french)
		{
			String summary = BasicsHelper.pluralSize(this.constructors, "constructeur")+" et "+BasicsHelper.pluralSize(this.methods, "méthode");
				
			if (!full)
			{
				lines.add("Sommaire de la classe: "+summary);
			}
			else
			{
				lines.add("Sommaire des tests unitaires: "+BasicsHelper.pluralSize(this.classes, "classe")+", "+summary);
				lines.add("Nombre de classes sans traitement: "+this.skippedClasses);
				lines.add("Nombre d'interfaces sans traitement: "+this.interfaces);
				lines.add("Nombre total de classes et interfaces: "+(this.classes+this.skippedClasses+this.interfaces));					
			}
		}
		else
		{
			String summary = BasicsHelper.pluralSize(this.constructors, "constructor")+" and "+BasicsHelper.pluralSize(this.methods, "method");
				
			if (!full)
			{
				lines.add("Class summary: "+summary);
			}
			else
			{
				// The English class word is chosen inline: "classes" only when the count is above
				// 1, so both 0 and 1 print "class".
				lines.add("Summary of tests units: "+this.classes+(this.classes>1?" classes":" class")+", "+summary); 	
				lines.add("Number of classes unprocessed: "+this.skippedClasses);
				lines.add("Number of interfaces unprocessed: "+this.interfaces);
				lines.add("Total of classes and interfaces: "+(this.classes+this.skippedClasses+this.interfaces)); 	
			}
		}
			
		return lines;
	}

	public int getClasses() {
		return classes;
	}

	public void setClasses(int classes) {
		this.classes = classes;
	}

	public int getConstructors() {
		return constructors;
	}

	public void setConstructors(int constructors) {
		this.constructors = constructors;
	}

	public int getMethods() {
		return methods;
	}

	public void setMethods(int methods) {
		this.methods = methods;
	}

	public int getInterfaces() {
		return interfaces;
	}

	public void setInterfaces(int interfaces) {
		this.interfaces = interfaces;
	}

	public int getSkippedClasses() {
		return skippedClasses;
	}

	public void setSkippedClasses(int skippedClasses) {
		this.skippedClasses = skippedClasses;
	}
	
}
