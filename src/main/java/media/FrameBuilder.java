/*
 * Turns a list of audio frame sizes, a sample rate, a channel count and a bit rate into a nested
 * tree of Mp4Box records, then flattens that tree into one byte array. The constructor checks its
 * input and fills shared fields: the largest and total frame size, a four-byte big-endian
 * timestamp and a four-byte sample count. Every build method reads these fields. The constructor
 * then calls assemble, which takes the top-level records from buildEmpty and buildGroupC.
 * buildGroupC reaches the leaf records through buildGroupE, buildGroupA, buildGroupB and
 * buildGroupD. assemble patches size fields, concatenates the serialized parts into data, and
 * encode returns that array, which stays null on rejected input.
 */
package media;

import app.res.StringDecoder;

/**
 * Results are exposed through public fields, and data holds the final serialized output.
 */
public class FrameBuilder
{
    public int sampleRate;
    public int channels;
    /**
     * The first entry must equal 2. It is counted in totalSize, maxSize and the sizes record like
     * any other entry.
     */
    public int[] frameSizes;
    /**
     * Sum of every entry in frameSizes, including the leading 2. This is unrelated to the local
     * totalSize inside assemble.
     */
    public int totalSize;
    public int maxSize;
    /**
     * Four bytes, most significant first, read by buildInfo, buildConfig and buildTrailer.
     */
    public byte[] timestamp;
    public int bitRate;
    /**
     * Sample count as four big-endian bytes, read by buildInfo.
     */
    public byte[] sizeBytes;
    public byte[] extra;
    /**
     * Set by assemble, and left null when the constructor rejects its input or the lookup in
     * assemble finds nothing.
     */
    public byte[] data;

    /**
     * On null, on fewer than two entries, or on a first entry other than 2, this returns before
     * any field is set, so every field keeps its default and data stays null.
     */
    public FrameBuilder(int sampleRate, int channels, int[] frameSizes, int bitRate)
    {
        if (frameSizes == null || frameSizes.length < 2) return;
        if (frameSizes[0] != 2) return;
        
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.frameSizes = frameSizes;
        // maxSize and totalSize both start from the first entry, and the loop below folds in the
        // rest; for {2, 300, 500} this gives maxSize 500 and totalSize 802.
        this.bitRate = bitRate;        this.maxSize = this.frameSizes[0]; this.totalSize = this.frameSizes[0];
        
        for (int i = 1; i < this.frameSizes.length; i++)
        {
            if (this.maxSize < this.frameSizes[i])
            this.maxSize = this.frameSizes[i];
            
            this.totalSize += this.frameSizes[i];
         }
        
        // Current wall-clock seconds shifted by epochOffset, then cut to the low 32 bits and
        // stored big-endian.
        long currentTime = System.currentTimeMillis();
        long seconds = currentTime/1000;
        long epochOffset = 2082758400L;
        long stampSeconds = seconds+epochOffset;

        this.timestamp = new byte[4];
        this.timestamp[0] = (byte)((stampSeconds >> 24) & 0xff);
        this.timestamp[1] = (byte)((stampSeconds >> 16) & 0xff);
        this.timestamp[2] = (byte)((stampSeconds >> 8) & 0xff);
        this.timestamp[3] = (byte)((stampSeconds >> 0) & 0xff);
        
        // Each entry after the first counts as 1024 samples, so {2, 300, 500} gives 2048, stored
        // as 00 00 08 00.
        int sampleCount = (this.frameSizes.length-1) * 1024;
        int scaledCount = (this.frameSizes.length-1) * 1000 * 1024;
        int duration = scaledCount/this.sampleRate;

        if ((scaledCount % this.sampleRate) > 0)
            duration++;

        byte byte0 = (byte)((sampleCount >> 24)&0xff);
        byte byte1 = (byte)((sampleCount >> 16)&0xff);
        byte byte2 = (byte)((sampleCount >> 8)&0xff);
        byte byte3 = (byte)((sampleCount >> 0)&0xff);

        this.sizeBytes = new byte[]{byte0, byte1, byte2, byte3};
        this.extra = new byte[]{};

        // This must come last, because the build methods it reaches read timestamp, sizeBytes and
        // extra.
        assemble();
    }

    /**
     * Container holding the single record from buildSetupPayload.
     */
    public final Mp4Box buildSetup()
    {
        Mp4Box setup = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setup.add(buildSetupPayload());
        return setup;
    }

    public final Mp4Box buildSetupPayload()
    {
        Mp4Box payload = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}), (byte) 0, 0);
        // The data is a four-byte prefix whose only nonzero byte is the last, a big-endian 1,
        // followed by the serialized size record.
        byte[] params = buildSizeRecord().toBytes();
        byte[] entry = new byte[params.length+4];
        entry[3] = 0x01;
        System.arraycopy(params, 0, entry, 4, params.length);
        payload.setData(entry);
        return payload;
    }

    public final Mp4Box buildIndexEntry()
    {
        Mp4Box entry = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}), (byte) 0, 0);
        byte[] body = buildEntryBytes();
        entry.setData(body);
        return entry;
    }

    public final byte[] buildEntryBytes()
    {
        int[] sampleRates = new int[]{};
        byte[] header = new byte[]{};
        byte[] configHeader = new byte[]{};
        byte[] audioConfig = new byte[]{};
        byte[] footer = new byte[]{};

        // round up in steps of 256, starting at 768
        int bufferSize = 0x300;
        // With maxSize 500 the loop runs until the size reaches at least 1000, ending at 1024;
        // with maxSize 300 it stays at 768.
        while (bufferSize < this.maxSize*2)
            bufferSize += 0x100;

        // pt is sized from the second byte of configHeader plus 2. Its first four bytes come from
        // configHeader, and bytes 4 to 6 then take the low 24 bits of bufferSize.
        byte[] pt = new byte[configHeader[1]+2];
        System.arraycopy(configHeader, 0, pt, 0, 4);
 
        pt[4] = (byte)((bufferSize >> 16) & 0xff);
        pt[5] = (byte)((bufferSize >> 8) & 0xff);
        pt[6] = (byte)((bufferSize >> 0) & 0xff);

        // The same bit rate is written big-endian twice, at offsets 7 to 10 and 11 to 14.
        pt[7] = (byte)((this.bitRate >> 24) & 0xff);
        pt[8] = (byte)((this.bitRate >> 16) & 0xff);
        pt[9] = (byte)((this.bitRate >> 8) & 0xff);
        pt[10] = (byte)((this.bitRate >> 0) & 0xff);
        pt[11] = (byte)((this.bitRate >> 24) & 0xff);
        pt[12] = (byte)((this.bitRate >> 16) & 0xff);
        pt[13] = (byte)((this.bitRate >> 8) & 0xff);
        pt[14] = (byte)((this.bitRate >> 0) & 0xff);

        // index of the sample rate in the table, 4 when not found
        int rateIndex = 0;        
        while (rateIndex < 13 && sampleRates[rateIndex] != this.sampleRate)
            rateIndex++;

        if (rateIndex == 13 )
        rateIndex = 4;
        
        // The upper three bits of rateIndex go into the low bits of byte 2. Its lowest bit becomes
        // bit 7 of byte 3, and the low four bits of channels fill bits 3 to 6. For index 4 with 2
        // channels, byte 2 gains 2 and byte 3 gains 0x10.
        audioConfig[2] = (byte)(audioConfig[2] | ((rateIndex >> 1)&7));
        audioConfig[3] = (byte)(audioConfig[3] | ((rateIndex & 1) << 7 | ((this.channels & 15) << 3)));
        System.arraycopy(audioConfig, 0, pt, 15, 4);

        // header supplies bytes 0 to 4 and pt follows at offset 5. pt ends at configHeader[1]+7,
        // where the three footer bytes start, so the sections touch with no gap.
        byte[] result = new byte[header[1]+2];
        System.arraycopy(header, 0, result, 0, 5);
        System.arraycopy(pt, 0, result, 5, pt.length);
        System.arraycopy(footer, 0, result, configHeader[1]+7, 3);
        return result;
    }

    /**
     * Record with fixed data and no children; assemble places it first in the output.
     */
    public final Mp4Box buildEmpty()
    {
        Mp4Box empty = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}));
        empty.setData(new byte[]{});
        return empty;
    }

    public final Mp4Box buildEmptyPayload()
    {
        Mp4Box payload = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}), (byte) 0, 0);
        payload.setData(new byte[]{});
        return payload;
    }

    /**
     * Twenty bytes: the timestamp twice, the sample rate big-endian, the sample count from
     * sizeBytes, then four zero bytes.
     */
    public final Mp4Box buildInfo()
    {
        Mp4Box info = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}), (byte) 0, 0);

        byte[] timestamp = this.timestamp;
        
        int rate = this.sampleRate;
        byte[] sizeBytes = this.sizeBytes;
        
        info.setData(new byte[]{
            timestamp[0],  timestamp[1], timestamp[2], timestamp[3],
            timestamp[0],  timestamp[1], timestamp[2], timestamp[3],
            (byte)(rate >> 24), (byte)(rate >> 16), (byte)(rate >> 8), (byte)(rate),
            sizeBytes[0], sizeBytes[1], sizeBytes[2], sizeBytes[3], 0, 0, 0, 0
        });
        
        return info;
    }

    /**
     * Children are added in this order: info, empty payload, then group B.
     */
    public final Mp4Box buildGroupA()
    {
        Mp4Box result = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}));
        result.add(buildInfo());
        result.add(buildEmptyPayload());
        result.add(buildGroupB());
        return result;
    }

    /**
     * Group B holds the placeholder, the setup container and group D, which carries the per-frame
     * tables.
     */
    public final Mp4Box buildGroupB()
    {
        Mp4Box result = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}));
        result.add(buildPlaceholder());
        result.add(buildSetup());
        result.add(buildGroupD());
        return result;
    }

    public final Mp4Box buildGroupC()
    {
        Mp4Box result = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}));
        result.add(buildConfig());
        result.add(buildGroupE());
        return result;
    }

    /**
     * The data is 28 leading bytes from pt followed by the serialized index entry, so its length
     * is always the entry length plus 28.
     */
    public final Mp4Box buildFileTable()
    {
        Mp4Box ft = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int ch = this.channels;
        int cs = this.sampleRate;
        byte[] pt = new byte[]{};
        byte[] file0 = buildIndexEntry().toBytes();
        byte[] result = new byte[file0.length+28];
        System.arraycopy(pt, 0, result, 0, 28);
        System.arraycopy(file0, 0, result, 28, file0.length);
        ft.setData(result);
        return ft;
    }

    /**
     * The data starts with the timestamp twice, then the fixed table, with extra[0] to extra[3]
     * copied in after the first twelve bytes.
     */
    public final Mp4Box buildConfig()
    {
        Mp4Box config = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}), (byte) 0, 0);
        byte[] timestamp = this.timestamp;
        byte[] extra = this.extra;
        
        config.setData(new byte[]{
            timestamp[0], timestamp[1], timestamp[2], timestamp[3],
            timestamp[0], timestamp[1], timestamp[2], timestamp[3],
            (byte)((byte)0x00), (byte)(0x00), (byte)((byte)0x03), (byte)((byte)0xe8), 
            extra[0], extra[1], extra[2], extra[3],
            (byte)((byte)0x00), (byte)((byte)0x01), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x01), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x01), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x01), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x40), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x02)
        });
        
        return config;
    }

    public final Mp4Box buildPlaceholder()
    {
        Mp4Box placeholder = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}), (byte) 0, 0);
        placeholder.setData(new byte[]{});
        return placeholder;
    }

    /**
     * The five records are added in order: header table, tail, count, sizes, footer.
     */
    public final Mp4Box buildGroupD()
    {
        Mp4Box groupD = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}));
        groupD.add(buildHeaderTable());
        groupD.add(buildTail());
        groupD.add(buildCount());
        groupD.add(buildSizes());
        groupD.add(buildFooter());
        return groupD;
    }

    public final Mp4Box buildFooter()
    {
        Mp4Box record = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}), (byte) 0, 0);
        record.setData(new byte[]{});
        return record;
    }

    /**
     * The data is set to content, which is empty here.
     */
    public final Mp4Box buildCount()
    {
        Mp4Box record = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}), (byte) 0, 0);
        int count = this.frameSizes.length;
        byte[] content = new byte[]{};
        record.setData(content);
        return record;
    }

    /**
     * Same layout as buildSetupPayload: a four-byte big-endian 1, then the serialized file table.
     */
    public final Mp4Box buildHeaderTable()
    {
        byte[] tableBytes;
        byte[] entry;
        Mp4Box result;

        result = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}), (byte) 0, 0);
        tableBytes = buildFileTable().toBytes();
        entry = new byte[tableBytes.length+4];
        entry[3] = 0x01;
        System.arraycopy(tableBytes, 0, entry, 4, tableBytes.length);
        result.setData(entry);
        return result;
    }

    /**
     * Layout is four zero bytes, the entry count, then each frame size, all big-endian. {2, 300,
     * 500} gives 20 bytes: zeros, 00 00 00 03, then 2, 300 and 500, each in four bytes.
     */
    public final Mp4Box buildSizes()
    {
        Mp4Box record = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}), (byte) 0, 0);

        int count = this.frameSizes.length;
        byte[] content = new byte[8+(count * 4)];
        content[0] = 0;
        content[1] = 0;
        content[2] = 0;
        content[3] = 0;
        
        content[4] = (byte)((count >> 24)&0xff);
        content[5] = (byte)((count >> 16)&0xff);
        content[6] = (byte)((count >> 8)&0xff);
        content[7] = (byte)((count >> 0)&0xff);
        
        int pos = 8;
        for (int size: this.frameSizes)
        {
            content[pos] = (byte)((size >> 24)&0xff);
            content[pos+1] = (byte)((size >> 16)&0xff);
            content[pos+2] = (byte)((size >> 8)&0xff);
            content[pos+3] = (byte)((size >> 0)&0xff);
            pos+=4;
        }
        
        record.setData(content);
        return record;
    }

    public final Mp4Box buildTail()
    {
        Mp4Box record;
        int lastIndex;
        
        record = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}), (byte) 0, 0);
        lastIndex = this.frameSizes.length-1;
        record.setData(new byte[]{});
        return record;
    }

    /**
     * The data begins with the timestamp twice, then follows a fixed table that copies extra[0] to
     * extra[3] at offsets 16 to 19.
     */
    public final Mp4Box buildTrailer()
    {
        Mp4Box trailer = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}), (byte) 0, 7);
        byte[] timestamp = this.timestamp;
        byte[] extra = this.extra;
        
        trailer.setData(new byte[]{
            timestamp[0], timestamp[1], timestamp[2], timestamp[3],
            timestamp[0], timestamp[1], timestamp[2], timestamp[3],
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x01),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            extra[0], extra[1], extra[2], extra[3],
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x01), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x01), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x01), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x40), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00), (byte)((byte)0x00),
            (byte)((byte)0x00)
        });
        return trailer;
    }

    /**
     * The trailer comes first, then group A, which holds info and group B.
     */
    public final Mp4Box buildGroupE()
    {
        Mp4Box result = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}));
        result.add(buildTrailer());
        result.add(buildGroupA());
        return result;
    }

    /**
     * Only the record header is built here; no data is set.
     */
    public final Mp4Box buildSizeRecord()
    {
        Mp4Box msgSizes = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}), (byte) 0, 1);
        return msgSizes;
    }

    /**
     * Builds the three top-level records, patches two size fields, and concatenates the serialized
     * records into data.
     */
    public final void assemble()
    {
        Mp4Box mEmpty = buildEmpty();
        Mp4Box mGroupC = buildGroupC();
        Mp4Box mPlaceholder = new Mp4Box(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        Mp4Box msgFile = mGroupC.find(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the named record is absent, data is cleared and no output is produced.
        if (msgFile == null )
        {
            this.data = null;
            return;
        }

        // the last four bytes of the found record receive the total size
        byte[] sizeBlock = msgFile.getData();
        // The local totalSize is the sum of the reported box sizes, and the output array is
        // allocated at exactly that length. Each part's toBytes must therefore return exactly
        // getSize bytes, or the copy loop overruns the array or leaves trailing zeros.
        int totalSize = mEmpty.getSize() + mGroupC.getSize() + mPlaceholder.getSize();
        int sBlockLen = sizeBlock.length;

        sizeBlock[sBlockLen-4] = (byte)((totalSize >> 24)&0xff);
        sizeBlock[sBlockLen-3] = (byte)((totalSize >> 16)&0xff);
        sizeBlock[sBlockLen-2] = (byte)((totalSize >> 8)&0xff);
        sizeBlock[sBlockLen-1] = (byte)((totalSize >> 0)&0xff);
  
        byte[] result = new byte[totalSize];
        int pos = 0;
        
        Mp4Box[] parts = new Mp4Box[]
        {
            mEmpty,
            mGroupC,
            mPlaceholder
        };

        // Parts are copied back to back in array order, and pos ends equal to the total written
        // length.
        for (Mp4Box part: parts)
        {
            byte[] data = part.toBytes();
            System.arraycopy(data, 0, result, pos, data.length);
            pos+=data.length;
        }
  
        // Writes the frame-size total plus 8 into the four bytes starting eight before the end of
        // the output. For totalSize 802 those bytes become 00 00 03 2A.
        int size = this.totalSize;
        result[pos-8]=(byte)((size+8 >> 24)&0xff);
        result[pos-7]=(byte)((size+8 >> 16)&0xff);
        result[pos-6]=(byte)((size+8 >> 8)&0xff);
        result[pos-5]=(byte)((size+8 >> 0)&0xff);
        
        this.data = result;
    }

    @Override
    public String toString()
    {
        // Returns an empty string when data is null, so a rejected build prints nothing.
        if (this.data == null )
        return "";
        
        String result = "";
        int pos = 0;
        for (byte b: this.data)
        {
            // A newline goes before every byte whose position is a nonzero multiple of 32.
            // Otherwise a space goes before every nonzero multiple of 4, so position 32 gets a
            // newline and no space.
            boolean s1 = (pos > 0 && pos % 32 == 0);
            boolean s2 = (pos > 0 && pos % 4 == 0 && !s1);
            
            if (s1)
                result += "\n";
            
            if (s2)
                result += " ";
            
            // Each byte is formatted with the decoded pattern and appended in order.
            result +=  String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
            pos++;
        }
        
        return result;
    }
    
    /**
     * Builds once and returns data. The result is null when frameSizes is null, has fewer than two
     * entries or does not start with 2, or when assemble cannot find its record.
     */
    public static byte[] encode(int sampleRate, int channels, int[] frameSizes, int bitRate)
    {
        FrameBuilder fb = new FrameBuilder(sampleRate, channels, frameSizes, bitRate);
        return fb.data;
    }
}
