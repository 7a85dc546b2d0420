/*
 * Draws text from two bitmap font strips, a small one (type 0) and a big one (type 1), by looking
 * up each character's code in a table and copying that glyph's column range from the strip image.
 * Three parallel static tables per font give the code, pixel width and x offset of each glyph, and
 * every method searches the code table linearly and uses the same index in the other two.
 * drawString does the drawing, while stringWidth and charWidth measure text for the wrapping
 * methods. Those methods lay words or characters out against a width limit, and wrapTextBIG1 also
 * records in fields whether the text needs more lines than nol.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AFont 
{
	/**
	 * Character codes of the big-font glyphs in strip order; a code's index here selects its width
	 * and strip offset at the same index in the next two tables.
	 */
	static final int BIG_FONT_CHARACTER[]={65,66,67,68,69,70,71,72,73,74,75,76,77,78,79,80,81,82,83,84,85,86,87,88,89,90
										,97,98,99,100,101,102,103,104,105,106,107,108,109,110,111,112,113,114,115,116,117,118,119,120,121,122
										,33,40,41,44,46,45,39,34,124,92,47,61,37,35,36,126,43,60,62,63,58,59,91,93,123,125
										,64,94,95,48,49,50,51,52,53,54,55,56,57,42,38};
		/**
		 * Pixel width of each big-font glyph, used both as the drawn region width and as the pen
		 * advance.
		 */
		static final int BIG_FONT_WIDTH[]={11,11,11,12,9,8,8,10,3,14,11,10,13,11,11,14,13,11,8,14,13,9,16,11,12,12
									   ,8,8,9,9,7,7,11,9
									   ,4,6,8,4,13,8,7,7,8,7,5,7,8,7,11,7,9,12
									   ,4,6,5,4,3,8
									   ,3,6,3,10,9,8,11,17,11,10,12,9,9,8,4,4,8,8,5,5,16,8,11,10,4,10,10,11,9,10,10,9,7,7,8};
									   
	/**
	 * Left x offset of each big-font glyph inside the big strip image.
	 */
	static final int BIG_FONT_POSITION[]={0,14,28,42,57,70,80,92,105,111
										,128,142,155,171,185,199,216,232,246,257,274,290,303,322,336,351,366
		                                ,377,388,399,411,421,439,451,462,468,475
		                                ,486,492,508,519,529,539,559,569,576,586,597,607,621,632,651,676
		                                ,683,692,700,707,713
		                                ,724,730,739,745,758,770,781,795,815,828,842,858,869,881,892,899,907,918,930,937,945,964,975,989
		                                ,1002,1009,1021,1034
		                                ,1048,1060,1073,1086,1099,1109,1120};
		                                
	
	
	/**
	 * Same code order as the big table, but without its final two codes, so those two characters
	 * are neither drawn nor measured in the small font.
	 */
	static final int SMALL_FONT_CHARACTER[]={65,66,67,68,69,70,71,72,73,74,75,76,77,78,79,80,81,82,83,84,85,86,87,88,89,90
									,97,98,99,100,101,102,103,104,105,106,107,108,109,110,111,112,113,114,115,116,117,118,119,120,121,122
									,33,40,41,44,46,45,39,34,124,92,47,61,37,35,36,126,43,60,62,63,58,59,91,93,123,125
									,64,94,95,48,49,50,51,52,53,54,55,56,57};
	
	static final int SMALL_FONT_WIDTH[]={7,6,7,7,6,5,7,7,1,5,7,6,7,7,7,6,7,7,6,7,7,7,11,7,7,7
								  ,5,5,4,5,5,4,5,5,1,2,5,1
								  ,9,5,5,5,5,3,5,3,5,5,9,5,5,5
								  ,1,3,3,1,1,3
								  ,1,3,1,3,3,6,9,7,5,6,5,5,5,5,1,1,2,2,3,3,11,5,7,5,3,5,5,5
								  ,5,5,5,5,5};
	
	 static final int SMALL_FONT_POSITION[]={0,10,21,32,44,54,63,75,86,91,100
									,110,120,131,143,154,164,176,187,197,207,217,227,240,250,259,269,279,288
									,297,306,314,321,330,340,344,350,359,364
									,378,387,396,406,415,422,430,436,445,452,464,471,478,487,492,498,505
									,510,515,522,528,534,538
									,544,549,560,572,582,592,601,611,620,629,639,644,650,654,659,667,673,687,694,704
									,714,723,733,742,751,761,770,780,789};
	
    /**
     * Stay null if loading fails in the constructor, in which case drawing or getHeight would
     * dereference null.
     */
    Image SMALL_FONT_STRIP,BIG_FONT_STRIP;
    public AFont()
    {
        try
        {
            // Any exception from either load is swallowed, so a missing image surfaces only later
            // when the strip is used.
            BIG_FONT_STRIP=Image.createImage("/Fontstrip1.png");       
            SMALL_FONT_STRIP=Image.createImage("/Fontstrip0.png");
        }
        catch(Exception e){}
    }
    /**
     * Draws str starting at (x, y) with the font picked by type; any other type value draws
     * nothing. Characters absent from the code table are skipped without advancing.
     */
    public void drawString(Graphics g,String str,int x,int y,int loc,int type)
    {
        int startingLoc=x;
        if(type==0)
        for(int i=0;i<str.length();i++)
        {
            // A space is not in the code table, so it only moves the pen 4 pixels and the lookup
            // loop finds no match.
            if(str.charAt(i)==32)
                startingLoc=startingLoc+4;
            for(int j=0;j<SMALL_FONT_CHARACTER.length;j++)
            {
                if(SMALL_FONT_CHARACTER[j]==str.charAt(i))
                {
                    // A colon is matched but neither drawn nor advanced in the small font.
                    if(str.charAt(i)!=':')
                    {
                        // Copies the glyph's column range at full strip height, untransformed,
                        // with its top-left corner at the pen position.
                        g.drawRegion(SMALL_FONT_STRIP,SMALL_FONT_POSITION[j],0,SMALL_FONT_WIDTH[j],SMALL_FONT_STRIP.getHeight(),0,startingLoc,y,0);
                        startingLoc=startingLoc+SMALL_FONT_WIDTH[j];
                    }
                    break;
                }
            }
        }
        if(type==1)
        for(int i=0;i<str.length();i++)
        {
	 
            // In the big font a space advances 8 pixels, while stringWidth and charWidth count 4
            // for it.
            if(str.charAt(i)==32)
                startingLoc=startingLoc+8;
            // A newline moves down 20 pixels and returns the pen to the starting x.
            if(str.charAt(i)==10)
            {
               y=y+20;
               startingLoc=x;
            }
            for(int j=0;j<BIG_FONT_CHARACTER.length;j++)
            {
                if(BIG_FONT_CHARACTER[j]==str.charAt(i))
                {
                    g.drawRegion(BIG_FONT_STRIP,BIG_FONT_POSITION[j],0,BIG_FONT_WIDTH[j],BIG_FONT_STRIP.getHeight(),0,startingLoc,y,0);
                    startingLoc=startingLoc+BIG_FONT_WIDTH[j];
                    break;
                }
            }
        }
    }
    /**
     * Adds glyph width plus 2 for each known character and 4 per space. For example, two
     * characters matching index 0 of the big table (width 11) give 2*(11+2)=26.
     */
    public static int stringWidth(String str,int type)
    {
        int length=0;
        if(type==0)
        {
        for(int i=0;i<str.length();i++)
        {   if(str.charAt(i)==32)
                length=length+4;
            for(int j=0;j<SMALL_FONT_CHARACTER.length;j++)
            {
                if(SMALL_FONT_CHARACTER[j]==str.charAt(i))
                {
                    length=length+SMALL_FONT_WIDTH[j]+2;
                    break;
                }
            }
        }
        }
        if(type==1)
        {
        for(int i=0;i<str.length();i++)
        {
            if(str.charAt(i)==32)
                length=length+4;
            
            for(int j=0;j<BIG_FONT_CHARACTER.length;j++)
            {
                if(BIG_FONT_CHARACTER[j]==str.charAt(i))
                {
                    length=length+BIG_FONT_WIDTH[j]+2;
                    break;
                }
            }
        }
        }
        return length;
    }
    /**
     * Returns the strip height for 0 (small) or 1 (big), and -1 for any other value.
     */
    public int getHeight(int loc)
    {
        switch(loc)
        {
            case 0:return SMALL_FONT_STRIP.getHeight();
            case 1:return BIG_FONT_STRIP.getHeight();
        }
        return -1;
    }
    /**
     * Single-character form of stringWidth with the same rules, returning 0 for unknown
     * characters.
     */
    public int charWidth(char ch,int type)
    {
        int length=0;
        if(type==0)
        {
        
            if(ch==32)
                length=length+4;
            for(int j=0;j<SMALL_FONT_CHARACTER.length;j++)
            {
                if(SMALL_FONT_CHARACTER[j]==ch)
                {
                    length=length+SMALL_FONT_WIDTH[j]+2;
                    break;
                }
            }
        }
        if(type==1)
        {
        
            if(ch==32)
                length=length+4;
            for(int j=0;j<BIG_FONT_CHARACTER.length;j++)
            {
                if(BIG_FONT_CHARACTER[j]==ch)
                {
                    length=length+BIG_FONT_WIDTH[j]+2;
                    break;
                }
            }
        }
        return length;
    }
    /**
     * Draws one character at a time, advancing k by charWidth. Once k passes widthLimit, the next
     * character starts at column 0 on a row 15 pixels lower.
     */
    void wrapText(Graphics g,String str,int x,int y,int widthLimit,int heightLimit,int type)
    {
        //if text is of biger length
        
        int numOfLines;
        if(stringWidth(str,type)>widthLimit)
        {
             numOfLines=stringWidth(str,type)/widthLimit;
             for(int i=0,j=0,k=0;i<str.length();i++)
             {
                     
                 drawString(g,str.charAt(i)+"",x+k,y+j,0,type);
                 k=k+charWidth(str.charAt(i),type);
                 
                 if(k>widthLimit)
                 {
                     k=0;
                     if(type==2){j=j+10;}
                     else
                        j=j+15;
                }
            }
        }
        //if text is of smaller length to be wrapped
        else{drawString(g,str,x,y,0,type);}
    }
    //function to wrap text at spaces
    void wrapTextBIG(Graphics g,String str,int x,int y,int widthLimit,int heightLimit,int type)
    {
        //if text is of biger length
        
        if(stringWidth(str,type)>widthLimit)
        {
             // Walks the text word by word: s is the start of the next word and k is the x extent
             // of the current line, including a trailing space.
             for(int i=0,j=0,k=0,s=0;i<str.length();)
             {
                 String tempStr;
                 
                 try
                 {
                 // For the last word indexOf returns -1, so substring throws and the catch takes
                 // the rest of the string.
                 tempStr=str.substring(s, str.indexOf(" ",s));
                 }
                 catch(Exception e){tempStr=str.substring(s, str.length());}
                 
                 s=s+tempStr.length()+1;
                 k=k+stringWidth(tempStr,type)+charWidth(' ',type);
                 // Example with widthLimit 100 and words measuring 40 plus a space of 4: k grows
                 // 44, then 88, then 132, which overflows, so k restarts at 44 and the third word
                 // is drawn at x on the next line.
                 if(k>widthLimit)
                 {
                  k=stringWidth(tempStr,type)+charWidth(' ',type);
                 
                     if(type==2){j=j+15;}
                     else
                        j=j+15;
                    // Subtracting the word's own advance from k gives the x where the word begins
                    // on its line.
                    drawString(g,tempStr,x+k-(stringWidth(tempStr,type)+charWidth(' ',type)),y+j,0,type);
                 } 
                 else
                     drawString(g,tempStr,x+k-(stringWidth(tempStr,type)+charWidth(' ',type)),y+j,0,type);
                    
                 i=i+tempStr.length()+1;
                 
             }
        }
        //if text is of smaller length to be wrapped
        else{drawString(g,str,x,y,0,type);}
    }
    /**
     * Set by wrapTextBIG1: scroll is true when the wrapped text needs more lines than nol, and
     * lastline is the first line index that fits when scrolled to the end.
     */
    boolean scroll=false;
    int lastline=0,nol=0;
    void wrapTextBIG1(Graphics g,String str,int x,int y,int widthLimit,int heightLimit,int type)
    {
        //if text is of biger length
        scroll=false;
        if(stringWidth(str,type)>widthLimit)
        {
             for(int i=0,j=0,k=0,s=0;i<str.length();)
             {
                 String tempStr;
                 
                 try
                 {
                 tempStr=str.substring(s, str.indexOf(" ",s));
                 }
                 catch(Exception e){tempStr=str.substring(s, str.length());}
                 
                 s=s+tempStr.length()+1;
                 k=k+stringWidth(tempStr,type)+charWidth(' ',type);
                 if(k>widthLimit)
                 {
                  k=stringWidth(tempStr,type)+charWidth(' ',type);
                 
                     if(type==2){j=j+20;}
                     else
                        j=j+20;
                    drawString(g,tempStr,x+k-(stringWidth(tempStr,type)+charWidth(' ',type)),y+j,0,type);
                 } 
                 else
                	 
                     drawString(g,tempStr,x+k-(stringWidth(tempStr,type)+charWidth(' ',type)),y+j,0,type);
     
                  // The line count is estimated from total width, not the actual breaks. For
                  // example, width 350 with limit 100 gives 4 lines, and with nol 3 lastline is 2
                  // and scroll is true.
                  int lines=stringWidth(str,type)/widthLimit+1;
                  lastline=lines-nol+1;
                  
                  if(lines>nol)
                	  scroll=true;
                  else
                	  scroll=false;
                 i=i+tempStr.length()+1;
                 
             }
        }
        //if text is of smaller length to be wrapped
        else{drawString(g,str,x,y,0,type);}
    }
}
